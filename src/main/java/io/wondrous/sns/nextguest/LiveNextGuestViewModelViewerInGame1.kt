/*
 * Maps every Result<Int> to true, whatever it holds; the value is never read.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

internal object LiveNextGuestViewModelViewerInGame1 : Function<Result<Int>, Boolean> {
    override fun apply(it: Result<Int>) = true
}
