/*
 * Helpers bridging coroutines, Flow and RxJava 2. The collect helpers check for cancellation
 * before handling each item. The Rx bridges suspend until the first success or error callback and
 * dispose the subscription when it completes or the coroutine is cancelled. The async helpers
 * launch a coroutine in the caller's scope to send, emit or close, and log failures instead of
 * rethrowing them.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.aa.swipe.util

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * ensureActive throws CancellationException before action runs if the collecting coroutine was
 * cancelled, so a value already in flight is not handled after cancellation.
 */
suspend fun <T> Flow<T>.safeCollect(action: suspend (T) -> Unit) {
    collect { event ->
        currentCoroutineContext().ensureActive()
        action(event)
    }
}

/** Launches [safeCollect] in the given scope. */
fun <T> Flow<T>.safeCollect(
    scope: CoroutineScope,
    action: suspend (T) -> Unit,
) = scope.launch {
    safeCollect(action)
}

/**
 * Null items are skipped, so emissions 1, null, 2 call action with 1 and then 2.
 */
suspend fun <T> Flow<T?>.safeCollectNotNull(action: suspend (T) -> Unit) =
    safeCollect { item ->
        if (item != null) {
            action(item)
        }
    }

/** Launches [safeCollectNotNull] in the given scope. */
fun <T> Flow<T?>.safeCollectNotNull(
    scope: CoroutineScope,
    action: suspend (T) -> Unit,
) = scope.launch {
    safeCollectNotNull(action)
}

/** Extensions to convert rx subscriptions into coroutines */
suspend fun <T> io.reactivex.Flowable<T>.rxSubscribeToCoroutine(): T =
    rxToCoroutineSubscription { onSuccess, onError ->
        subscribe(onSuccess, onError)
    }

/**
 * Resumes with true on completion, or throws the Completable's error.
 */
suspend fun Completable.toSuspendCancellableCoroutine(): Boolean =
    suspendCancellableCoroutine { cont ->
        var compositeDisposable: CompositeDisposable? = CompositeDisposable()
        compositeDisposable?.add(
            this.subscribe(
                {
                    cont.resume(true) { }
                    // Setting the field to null after disposing makes the other two dispose paths
                    // no-ops.
                    compositeDisposable?.dispose()
                    compositeDisposable = null
                },
                { exception ->
                    cont.resumeWithException(exception)
                    compositeDisposable?.dispose()
                    compositeDisposable = null
                },
            ),
        )
        // Cancelling the waiting coroutine disposes the Rx subscription, which stops the upstream
        // work.
        cont.invokeOnCancellation {
            compositeDisposable?.dispose()
            compositeDisposable = null
        }
    }

/**
 * callback must subscribe using both consumers and return the resulting Disposable; the coroutine
 * resumes with the first value delivered, and later values are not used.
 */
suspend fun <T> rxToCoroutineSubscription(callback: (Consumer<T>, Consumer<Throwable>) -> Disposable): T =
    suspendCancellableCoroutine { cont ->
        var compositeDisposable: CompositeDisposable? = CompositeDisposable()
        val success =
            Consumer<T> { value ->
                cont.resume(value) { }
                compositeDisposable?.dispose()
                compositeDisposable = null
            }
        val failure =
            Consumer<Throwable> { exception ->
                cont.resumeWithException(exception)
                compositeDisposable?.dispose()
                compositeDisposable = null
            }
        // The receiver is read before callback runs. If callback delivers synchronously, the
        // composite is already disposed, so add disposes the returned Disposable at once.
        compositeDisposable?.add(callback(success, failure))
        cont.invokeOnCancellation {
            compositeDisposable?.dispose()
            compositeDisposable = null
        }
    }

@Deprecated("Replace with SharedFlow")
@ExperimentalCoroutinesApi
fun <T> BroadcastChannel<T>.sendAsync(
    scope: CoroutineScope,
    value: T,
) {
    scope.launch {
        try {
            // Checking first avoids a send on a closed channel, though a close that races in is
            // still caught below.
            if (!isClosedForSend) {
                this@sendAsync.send(value)
            } else {
                Logger.error("Tried to send message when channel is closed [$value]")
            }
        } catch (e: Throwable) {
            Logger.error("Tried to send message when channel is closed [$value]")
        }
    }
}

@Deprecated("Replace with SharedFlow", ReplaceWith("closeAsyncWithError(scope, null)"))
@ExperimentalCoroutinesApi
fun <T> BroadcastChannel<T>.closeAsync(scope: CoroutineScope) {
    // A null cause closes the channel normally rather than with an error.
    closeAsyncWithError(scope, null)
}

@Deprecated("Replace with SharedFlow")
@ExperimentalCoroutinesApi
fun <T> BroadcastChannel<T>.closeAsyncWithError(
    scope: CoroutineScope,
    e: Throwable?,
) {
    // close runs only when the launched coroutine does, so it is skipped if the scope is already
    // cancelled.
    scope.launch {
        try {
            close(e)
        } catch (closeError: Throwable) {
            Logger.error("Tried to close an already-closed channel [${e?.message}]")
        }
    }
}

fun <T> MutableSharedFlow<T>.emitSharedFlowAsync(
    scope: CoroutineScope,
    value: T,
) {
    scope.launch {
        try {
            // emit can suspend while a full buffer waits on slow subscribers, and launching keeps
            // the caller from waiting.
            emit(value)
        } catch (e: Throwable) {
            Logger.error("Error occurred when emitting value [$value]")
        }
    }
}

fun <T> MutableStateFlow<T>.emitStateFlowAsync(
    scope: CoroutineScope,
    value: T,
) {
    scope.launch {
        try {
            // On a StateFlow, emit sets the value, and a value equal to the current one does not
            // notify collectors.
            emit(value)
        } catch (e: Throwable) {
            Logger.error("Error occurred when emitting value [$value]")
        }
    }
}

/**
 * Throws NoSuchElementException if the flow completes without emitting a non-null value.
 */
suspend fun <T> Flow<T>.firstNotNull(): T = first { it != null }
