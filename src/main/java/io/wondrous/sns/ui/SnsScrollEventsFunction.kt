/*
 * Turns a NestedScrollView into a stream of its scroll events, as an RxJava Function that can be
 * passed to operators such as flatMap.
 */
package io.wondrous.sns.ui

import androidx.core.widget.NestedScrollView
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SnsScrollEventsFunction : Function<NestedScrollView, ObservableSource<out ViewScrollChangeEvent>> {

    override fun apply(view: NestedScrollView) : ObservableSource<out ViewScrollChangeEvent> {
        return SnsScrollViewChangeEventsObservable(view)
    }
}
