/*
 * True only when guest streaming gifting and the multi-guest viewer gift icon are both enabled in
 * the LiveConfig.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object GuestViewerIconEnabledMapper : Function<LiveConfig, Boolean> {
    override fun apply(input: LiveConfig): Boolean {
        return input.guestStreamingConfig.isGiftingEnabled && input.multiGuestConfig.viewerGiftIconEnabled
    }

}
