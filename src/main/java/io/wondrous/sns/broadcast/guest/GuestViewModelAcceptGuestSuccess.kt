/*
 * Maps a successful accept to a GuestActionResult that holds only the guest id given at
 * construction.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.broadcast.guest.GuestViewModel.GuestActionResult
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

internal class GuestViewModelAcceptGuestSuccess(private val guestId: String)
    : Function<SnsVideoGuestBroadcast, GuestActionResult> {
    /**
     * The emitted broadcast is not read.
     */
    override fun apply(t: SnsVideoGuestBroadcast): GuestActionResult {
        return GuestActionResult(guestId)
    }
}
