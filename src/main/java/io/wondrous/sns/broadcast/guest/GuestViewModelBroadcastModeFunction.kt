/*
 * Chooses the broadcast mode from the number of active guests. One guest gives SingleGuest with
 * the display; two up to maxGuestCount gives MultiGuest with the count.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function3
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.data.config.MultiGuestConfig
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay

internal object GuestViewModelBroadcastModeFunction : Function3<List<GuestContentStatus>, GuestDisplay, MultiGuestConfig, BroadcastMode> {
    override fun apply(activeGuestStatuses: List<GuestContentStatus>, display: GuestDisplay, multiGuestConfig: MultiGuestConfig): BroadcastMode {
        val size = activeGuestStatuses.size
        return when {
            size == 1 -> BroadcastMode.SingleGuest(display)
            // Zero guests, or more guests than maxGuestCount, give Default. For example, with
            // maxGuestCount 4, five guests give Default.
            size in 2..multiGuestConfig.maxGuestCount -> BroadcastMode.MultiGuest(size)
            else -> BroadcastMode.Default
        }
    }
}
