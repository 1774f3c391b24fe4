/*
 * Every success, item and completion is dropped, and only onError does anything. One instance can
 * be passed to subscribe() of a Single, a Maybe, a Completable or an Observable.
 */
package io.wondrous.sns.data.rx

import android.util.Log
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Fire-and-forget subscriber: results are ignored and errors are only logged.
 */
open class DefaultErrorConsumer<T : Any> : SingleObserver<T>, MaybeObserver<T>, CompletableObserver, Observer<T> {

    /**
     * The Disposable is not kept, so a subscription made with this consumer can't be disposed
     * through it.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: T) {
    }

    override fun onNext(t: T) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Log.e(TAG, "Unhandled error", e)
    }

    companion object {
        private const val TAG = "DefaultErrorConsumer"

        @JvmStatic
        fun create(): DefaultErrorConsumer<Any> = DefaultErrorConsumer()

        @JvmStatic
        fun instance(): DefaultErrorConsumer<Any> = DefaultErrorConsumer()
    }
}
