/*
 * Adapts a Callable into a Completable subscribe callback that ignores the call's result and
 * signals completion once the call returns.
 */
package com.meetme.utils.rxjava

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import java.util.concurrent.Callable

object Completables {

    private class FromInterruptibleCallable
     constructor( private val callable: Callable<*>) : CompletableOnSubscribe {

        @Throws(Exception::class)
        override fun subscribe(it: CompletableEmitter) {
            try {
                callable.call()
            } catch (e: InterruptedException) {
                if (!it.isDisposed) it.onError(e)
                // Returning here keeps onComplete from following the error.
                return
            }

            if (!it.isDisposed) {
                it.onComplete()
            }
        }
    }

}
