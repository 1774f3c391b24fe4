/*
 * Turns a GameEnded state into the Gone join state, ignoring its contents.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object GameEndedToGoneMapper : Function<NextGuestState.GameEnded, NextGuestJoinState.Gone> {
    override fun apply(it: NextGuestState.GameEnded) = NextGuestJoinState.Gone
}
