/*
 * Each subscription gets an ObservableListener that joins the view's CompositeListener and
 * forwards every scroll to its observer until it is disposed. The composite is created and set on
 * the view the first time the view is subscribed to, and is reused after that.
 */
package io.wondrous.sns.ui

import androidx.core.widget.NestedScrollView
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer
import io.reactivex.Observable
import com.aa.swipe.R

/**
 * Emits scroll change events of a [NestedScrollView]. All subscribers of one view share a single
 * [CompositeListener], kept in a view tag.
 */
internal class SnsScrollViewChangeEventsObservable(
    private val view: NestedScrollView
) : Observable<ViewScrollChangeEvent>() {

    override fun subscribeActual(observer: Observer<in ViewScrollChangeEvent>) {
        // When called off the main thread, checkMainThread has already sent onSubscribe and
        // onError, so no listener is registered.
        if (!checkMainThread(observer)) {
            return
        }
        val listener: CompositeListener
        // NestedScrollView holds only one scroll listener, so a second setOnScrollChangeListener
        // would cut off earlier subscribers. Reusing the tagged composite avoids that.
        if (view.getTag(R.id.sns_nested_scroll_view_composite_listener) != null) {
            listener = view.getTag(R.id.sns_nested_scroll_view_composite_listener) as CompositeListener
        } else {
            listener = CompositeListener()
            view.setOnScrollChangeListener(listener)
            view.setTag(R.id.sns_nested_scroll_view_composite_listener, listener)
        }
        observer.onSubscribe(ObservableListener(listener, observer))
    }

    class ObservableListener(
        private val compositeListener: CompositeListener,
        private val observer: Observer<in ViewScrollChangeEvent>
    ) : MainThreadDisposable(), NestedScrollView.OnScrollChangeListener {

        init {
            compositeListener.addListener(this)
        }

        override fun onDispose() {
            compositeListener.removeListener(this)
        }

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // A dispose from another thread runs onDispose later on the main thread, so this check
            // drops scroll events that arrive in between.
            if (!isDisposed) {
                observer.onNext(ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY))
            }
        }
    }

    class CompositeListener : NestedScrollView.OnScrollChangeListener {
        /**
         * A plain list is enough because adds happen after the main-thread check and removals
         * happen in onDispose on the main thread.
         */
        private val listeners: MutableList<NestedScrollView.OnScrollChangeListener> = mutableListOf()

        fun addListener(listener: NestedScrollView.OnScrollChangeListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: NestedScrollView.OnScrollChangeListener) {
            listeners.remove(listener)
        }

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Iterating over a copy lets a listener remove itself during dispatch without a
            // ConcurrentModificationException.
            for (listener in listeners.toList()) {
                listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }
}
