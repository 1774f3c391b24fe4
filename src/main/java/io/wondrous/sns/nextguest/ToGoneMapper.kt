/*
 * Maps any next-guest state, of any kind, to Gone.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object ToGoneMapper : Function<NextGuestState, NextGuestJoinState.Gone> {
    override fun apply(it: NextGuestState) = NextGuestJoinState.Gone
}
