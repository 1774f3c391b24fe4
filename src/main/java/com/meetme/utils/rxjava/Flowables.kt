/*
 * Wraps a Callable as a Flowable that emits its one result and then completes, buffering it until
 * downstream requests.
 */
package com.meetme.utils.rxjava

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

object Flowables {
    @JvmStatic fun <T : Any> fromInterruptibleCallable(callable: Callable<T>): Flowable<T> {
        return Flowable.create(FlowableOnSubscribe<T> { source ->
            try {
                // The call runs on the subscribing thread, and its result must be non-null because
                // T is bounded by Any.
                source.onNext(callable.call())
            } catch (e: InterruptedException) {
                // An interrupt turns into an error unless downstream already cancelled.
                if (!source.isCancelled) source.onError(e)
            }

            if (!source.isCancelled) {
                source.onComplete()
            }
        }, BackpressureStrategy.BUFFER)
    }
}
