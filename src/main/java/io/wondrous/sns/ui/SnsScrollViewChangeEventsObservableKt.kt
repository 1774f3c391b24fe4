package io.wondrous.sns.ui

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.Observable

/**
 * Returns false and reports an error to [observer] when not called on the main thread.
 */
internal fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The observer gets a disposable through onSubscribe before onError, as the Observable
        // contract requires.
        observer.onSubscribe(Observable.empty<Any>().subscribe())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
