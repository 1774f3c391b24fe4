/*
 * Maps every Result<Unit> to false, whatever it holds; the value is never read.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

internal object LiveNextGuestViewModelViewerInGame2 : Function<Result<Unit>, Boolean> {
    override fun apply(it: Result<Unit>) = false
}
