package io.wondrous.sns.nextguest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result
import io.reactivex.Observable

internal object LiveNextGuestViewModelResultToStateMapper :
        Function<Result<NextGuestState>, ObservableSource<out NextGuestState>> {

    /**
     * value is read only when isSuccess is true; any other result gets the Observable.a0() source.
     */
    override fun apply(it: Result<NextGuestState>): ObservableSource<out NextGuestState> =
        if (it.isSuccess) Observable.F0(it.value) else Observable.a0()

}
