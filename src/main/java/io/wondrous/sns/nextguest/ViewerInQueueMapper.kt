/*
 * Yields true when the status's numberInQueue is not zero: 0 gives false, 3 or -1 gives true; the
 * pair's Boolean is ignored.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

object ViewerInQueueMapper : Function<Pair<NextGuestClientStatus, Boolean>, Boolean> {
    override fun apply(it: Pair<NextGuestClientStatus, Boolean>) = it.first.numberInQueue != 0
}
