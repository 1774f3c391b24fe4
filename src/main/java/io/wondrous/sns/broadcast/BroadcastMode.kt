/*
 * Lists the modes a broadcast can be in; the single-guest mode carries a display size and the
 * multi-guest mode a guest count.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay

sealed class BroadcastMode {
    object Default: BroadcastMode()
    object NextDate: BroadcastMode()
    object NextGuest: BroadcastMode()
    data class SingleGuest(val display: GuestDisplay): BroadcastMode() {
        val isLargeDisplay: Boolean
            get() = display == GuestDisplay.LARGE
    }
    data class MultiGuest(val guestCount: Int): BroadcastMode()
}
