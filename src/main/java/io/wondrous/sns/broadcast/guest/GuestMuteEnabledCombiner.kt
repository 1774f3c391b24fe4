/*
 * Combines two mute flags with the broadcast mode into one Boolean. SingleGuest picks
 * isGuestMuteEnabled, MultiGuest picks isMultiGuestMuteEnabled, and any other mode yields false.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function3
import io.wondrous.sns.broadcast.BroadcastMode

internal object GuestMuteEnabledCombiner : Function3<Boolean, Boolean, BroadcastMode, Boolean> {

    @Throws(Exception::class)
    override fun apply(isMultiGuestMuteEnabled: Boolean, isGuestMuteEnabled: Boolean, broadcastMode: BroadcastMode): Boolean {
        return when (broadcastMode) {
            is BroadcastMode.SingleGuest -> isGuestMuteEnabled
            is BroadcastMode.MultiGuest -> isMultiGuestMuteEnabled
            else -> false
        }
    }

}
