/*
 * RxJava function that reduces a MultiGuestConfig to the streamerEnabled flag of its muteGuest
 * settings.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.MultiGuestConfig

internal object GuestMultiGuestMuteEnabledMapper : Function<MultiGuestConfig, Boolean> {

    override fun apply(config: MultiGuestConfig): Boolean {
        return config.muteGuest.streamerEnabled
    }

}
