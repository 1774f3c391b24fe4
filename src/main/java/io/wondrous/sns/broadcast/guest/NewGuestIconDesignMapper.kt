/*
 * Maps a live config to its new streamer icon flag, as showNewGuestIconDesign does inline.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig

internal object NewGuestIconDesignMapper : Function<LiveConfig, Boolean> {
    override fun apply(it: LiveConfig): Boolean {
        return it.guestStreamingConfig.newStreamerIconConfig.enabled
    }
}
