/*
 * RxJava function that reduces a GuestStreamingConfig to the streamerEnabled flag of its muteGuest
 * settings, mirroring the multi-guest mapper.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.GuestStreamingConfig

internal object GuestStreamingMuteEnabledMapper : Function<GuestStreamingConfig, Boolean> {

    override fun apply(config: GuestStreamingConfig): Boolean {
        return config.muteGuest.streamerEnabled
    }

}
