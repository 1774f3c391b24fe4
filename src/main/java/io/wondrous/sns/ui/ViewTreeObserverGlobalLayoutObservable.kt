/*
 * Emits Unit on every global layout of the view's tree. Each subscription, made on the main
 * thread, adds its own Listener to the view's ViewTreeObserver. Disposing removes that listener
 * again.
 */
package io.wondrous.sns.ui

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer
import io.reactivex.Observable

/**
 * Observable which emits on [ViewTreeObserver.OnGlobalLayoutListener] events for the
 * specified `view`.
 *
 * *Warning:* The created observable keeps a strong reference to `view` and `view.getViewTreeObserver()`. Unsubscribe to free this */
internal class ViewTreeObserverGlobalLayoutObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        // The observer gets the disposable before any layout can be emitted.
        observer.onSubscribe(listener)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    class Listener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Captured at construction, because view.viewTreeObserver can return a different instance
         * later, for example after the view is attached.
         */
        private val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver

        override fun onDispose() {
            // Removal is tried on both the captured and the current observer, and only on live
            // ones, since a dead ViewTreeObserver throws IllegalStateException.
            viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
            view.viewTreeObserver.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
        }

        override fun onGlobalLayout() {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
