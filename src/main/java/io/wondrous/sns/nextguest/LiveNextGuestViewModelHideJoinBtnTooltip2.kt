/*
 * Passes every join state except CanJoin; the comparison uses equals, not type.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelHideJoinBtnTooltip2 : Predicate<NextGuestJoinState> {
    override fun test(it: NextGuestJoinState) = it != NextGuestJoinState.CanJoin
}
