/*
 * Maps any next-guest state, of any kind, to CanJoin.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object ToCanJoinMapper : Function<NextGuestState, NextGuestJoinState.CanJoin> {
    override fun apply(it: NextGuestState) = NextGuestJoinState.CanJoin
}
