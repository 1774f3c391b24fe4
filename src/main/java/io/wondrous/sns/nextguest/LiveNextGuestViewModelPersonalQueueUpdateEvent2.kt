/*
 * Wraps numberInQueue in an InQueue join state with no bounds check, e.g. 3 becomes
 * InQueue(position = 3).
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

internal object LiveNextGuestViewModelPersonalQueueUpdateEvent2 : Function<NextGuestClientStatus, NextGuestJoinState.InQueue> {
    override fun apply(it: NextGuestClientStatus) = NextGuestJoinState.InQueue(position = it.numberInQueue)
}
