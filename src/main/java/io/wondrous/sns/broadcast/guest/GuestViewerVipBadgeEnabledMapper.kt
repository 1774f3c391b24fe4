/*
 * True only when the VIP config is enabled and its guest badge is not hidden.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object GuestViewerVipBadgeEnabledMapper : Function<LiveConfig, Boolean> {

    override fun apply(input: LiveConfig): Boolean {
        return input.vipConfig.isEnabled && !input.vipConfig.isGuestBadgeHidden
    }

}
