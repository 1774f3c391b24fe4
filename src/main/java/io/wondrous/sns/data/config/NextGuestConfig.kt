/*
 * Read-only contract for next-guest settings, mixing feature flags with a loading timeout, a join
 * tooltip config, face-obscure settings and host settings taken from the model package.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

interface NextGuestConfig {
    val enabled: Boolean
    val streamerButtons: List<String>
    val loadingTimeout: Int
    val streamerIconTooltipEnabled: Boolean
    val newUserExperienceEnabled: Boolean
    val marqueeDecorationEnabled: Boolean
    val feedDecorationEnabled: Boolean
    val animatedCountdownTimerEnabled: Boolean
    val viewerQueueCountEnabled: Boolean
    val joinTooltip: JoinTooltipConfig
    val faceObscureConfig: NextGuestFaceObscureConfig
    val hostSettings: NextGuestHostSettings
}
