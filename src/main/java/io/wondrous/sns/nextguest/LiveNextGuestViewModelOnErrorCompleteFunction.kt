package io.wondrous.sns.nextguest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import nj.f_2

class LiveNextGuestViewModelOnErrorCompleteFunction<T> : Function<Throwable, ObservableSource<out T>> {

    /**
     * Every Throwable, whatever its type, gets the same f_2.a0() source as a failed Result above.
     */
    override fun apply(t: Throwable): ObservableSource<out T> = f_2.a0()

}
