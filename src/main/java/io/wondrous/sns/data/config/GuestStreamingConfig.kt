package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay

/** Guest broadcasting (a viewer joining the stream on video), as the live config sets it. */
data class GuestStreamingConfig(
    val isEnabled: Boolean,
    val videoProfile: String,
    val isStreamingGuidelinesEnabled: Boolean,
    val isGiftingEnabled: Boolean,
    val isGiftingDismissAnimationEnabled: Boolean,
    private val displays: List<GuestDisplay>,
    val muteGuest: MuteConfig,
    val newStreamerIconConfig: NewStreamerIconConfig
) {
    /** The guest layouts the streamer can pick from; empty when guest display is off. */
    fun getAvailableDisplays(): List<GuestDisplay> = displays
}
