package io.wondrous.sns.nextguest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable

class LiveNextGuestViewModelOnErrorCompleteFunction<T> : Function<Throwable, ObservableSource<out T>> {

    /**
     * Every Throwable, whatever its type, gets the same Observable.a0() source as a failed Result above.
     */
    override fun apply(t: Throwable): ObservableSource<out T> = Observable.a0()

}
