/*
 * Adapts an interruptible Callable into a Single subscribe callback that emits the call's result
 * as success.
 */
package com.meetme.utils.rxjava

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.concurrent.Callable

/**
 * Single基本機能を提供します。
 */
object Singles {

    private class FromInterruptibleCallable<T : Any> constructor(private val callable: Callable<T>) : SingleOnSubscribe<T> {

        @Throws(Exception::class)
        override fun subscribe(it: SingleEmitter<T>) {
            try {
                val value = callable.call()
                it.onSuccess(value)
            } catch (e: InterruptedException) {
                // An interrupt becomes an error only while the subscriber is still attached, and
                // other exceptions propagate out of subscribe.
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }
        }
    }
}
