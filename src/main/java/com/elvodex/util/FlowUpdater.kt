package com.elvodex.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Emits a value into a flow from non-suspending code: the emit runs in a coroutine launched on the
 * given scope, so the caller returns at once.
 */
object FlowUpdater {
    fun <T> launchEmit(flow: MutableSharedFlow<T>, scope: CoroutineScope, value: T) {
        scope.launch { flow.emit(value) }
    }

    fun <T> update(flow: MutableSharedFlow<T>, scope: CoroutineScope, value: T) = launchEmit(flow, scope, value)

    fun <T> emitIn(flow: MutableSharedFlow<T>, scope: CoroutineScope, value: T) = launchEmit(flow, scope, value)

    fun <T> emitOn(flow: MutableSharedFlow<T>, scope: CoroutineScope, value: T) = launchEmit(flow, scope, value)
}

fun <T> MutableSharedFlow<T>.updateFlow(scope: CoroutineScope, value: T) = FlowUpdater.launchEmit(this, scope, value)
