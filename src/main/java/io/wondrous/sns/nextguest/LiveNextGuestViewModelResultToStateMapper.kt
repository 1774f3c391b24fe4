package io.wondrous.sns.nextguest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result
import nj.f_2

internal object LiveNextGuestViewModelResultToStateMapper :
        Function<Result<NextGuestState>, ObservableSource<out NextGuestState>> {

    /**
     * value is read only when isSuccess is true; any other result gets the f_2.a0() source.
     */
    override fun apply(it: Result<NextGuestState>): ObservableSource<out NextGuestState> =
        if (it.isSuccess) f_2.F0(it.value) else f_2.a0()

}
