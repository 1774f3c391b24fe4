/*
 * Immutable settings bundle for multi-guest features, nesting a MuteConfig and an
 * AudioVolumeIndicationConfig.
 */
package io.wondrous.sns.data.config

data class MultiGuestConfig(
    val enabled: Boolean,
    val maxGuestCount: Int,
    val muteGuest: MuteConfig,
    val showTopFansEnabled: Boolean,
    val viewerGiftIconEnabled: Boolean,
    val audioVolumeIndicationConfig: AudioVolumeIndicationConfig
)
