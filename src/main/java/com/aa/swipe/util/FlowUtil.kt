@file:Suppress("DEPRECATION_ERROR")

package com.aa.swipe.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.subjects.Subject

/**
 * Util to forward events, errors and completion to an Rx subject and/or a Flow
 */
@ExperimentalCoroutinesApi
object FlowUtil {

    /**
     * Call the "onComplete" event appropriately for a Subject or a BroadcastChannel
     */
    @ExperimentalCoroutinesApi
    fun complete(
        scope: CoroutineScope,
        rx: Subject<*>?,
        flow: BroadcastChannel<*>?
    ) {
        // Either target may be null and is then skipped; the Rx side is completed first.
        rx?.onComplete()
        flow?.closeAsync(scope)
    }

    /**
     * Broadcast an error
     */
    fun fail(
        scope: CoroutineScope,
        rx: Subject<*>?,
        flow: BroadcastChannel<*>?,
        error: Throwable?
    ) {
        // A null error is ignored entirely, so neither target fails or completes.
        error?.let {
            rx?.onError(it)
            flow?.closeAsyncWithError(scope, it)
        }
    }

    /**
     * Broadcast an event to the Rx Subject and the Flow BroadcastChannel
     */
    fun <T : Any> emit(
        scope: CoroutineScope,
        rx: Subject<T>?,
        flow: BroadcastChannel<in T>?,
        value: T?
    ) {
        // Null values are dropped; the Rx subject receives each value before the flow call is
        // made.
        value?.let {
            rx?.onNext(it)
            flow?.sendAsync(scope, it)
        }
    }

    /**
     * Same null handling as emit, but the value goes to a shared flow.
     */
    fun <T : Any> emitShared(
        scope: CoroutineScope,
        rx: Subject<T>?,
        flow: MutableSharedFlow<T>?,
        value: T?
    ) {
        value?.let {
            rx?.onNext(it)
            flow?.emitSharedFlowAsync(scope, it)
        }
    }

    /**
     * Same null handling as emit, but the value goes to a state flow.
     */
    fun <T : Any> emitState(
        scope: CoroutineScope,
        rx: Subject<T>?,
        flow: MutableStateFlow<T>?,
        value: T?
    ) {
        value?.let {
            rx?.onNext(it)
            flow?.emitStateFlowAsync(scope, it)
        }
    }
}
