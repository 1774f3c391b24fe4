/*
 * Maps each emitted Boolean to the observable that toObservable builds from it, for flatMap-style
 * operators.
 */
package io.wondrous.sns.broadcast.guest

import com.meetme.utils.rxjava.toObservable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object GuestViewModelActiveBroadcastsToObservable : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> = toObservable(it)
}
