/*
 * Wraps a successful result's value in a one-item Observable and turns a failure into an empty
 * Observable, so flat-mapping drops failures.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

object ResultToJoinStateMapper : Function<Result<NextGuestJoinState>, ObservableSource<out NextGuestJoinState>> {
    override fun apply(it: Result<NextGuestJoinState>) = if (it.isSuccess) Observable.just(it.value) else Observable.empty<NextGuestJoinState>()
}
