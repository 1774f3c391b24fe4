/*
 * Maps true and false alike to the StreamingNow join state.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object ToStreamingNowMapper : Function<Boolean, NextGuestJoinState.StreamingNow> {
    override fun apply(it: Boolean) = NextGuestJoinState.StreamingNow
}
