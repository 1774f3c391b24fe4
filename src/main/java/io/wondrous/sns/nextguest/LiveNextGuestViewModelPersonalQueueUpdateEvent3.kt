/*
 * Passes only positive queue positions: 1 passes, while 0 and negatives are rejected.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelPersonalQueueUpdateEvent3 : Predicate<NextGuestJoinState.InQueue> {
    override fun test(it: NextGuestJoinState.InQueue) = it.position > 0
}
