/*
 * Reads guestStreamingConfig from a LiveConfig and returns it unchanged, so the result may be
 * null.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.GuestStreamingConfig
import io.wondrous.sns.data.config.LiveConfig

internal object GuestViewModelGuestConfigMapper : Function<LiveConfig, GuestStreamingConfig?> {
    override fun apply(it: LiveConfig): GuestStreamingConfig? = it.guestStreamingConfig
}
