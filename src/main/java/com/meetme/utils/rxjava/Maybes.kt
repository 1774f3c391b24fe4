/*
 * Adapts an interruptible Callable into a Maybe source, and adds an extension turning a nullable
 * value into a Maybe.
 */
package com.meetme.utils.rxjava

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

import java.util.concurrent.Callable

/**
 * Maybe機能を提供します。
 */
object Maybes {

    private class FromInterruptibleCallable<T : Any> constructor(private val callable: Callable<T>) : MaybeOnSubscribe<T> {

        @Throws(Exception::class)
        override fun subscribe(it: MaybeEmitter<T>) {
            try {
                val value = callable.call()
                it.onSuccess(value)
            } catch (e: InterruptedException) {
                // Interruption becomes an error only while the subscriber is still attached.
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }

        }
    }

}

fun <T> T?.toMaybe(): Maybe<T> {
    // A null receiver gives an empty Maybe, and any other value gives Maybe.just of it.
    return this?.let { Maybe.just(it) } ?: Maybe.empty<T>()
}
