/*
 * Read-only contract for next-date settings: flags, timing values, string lists and nested configs
 * for blind date, skip line, marquee, live feed, face obscuring and date night. Implementations
 * must supply every property, and the empty companion object gives a place to declare extension
 * members on NextDateConfig.Companion.
 */
package io.wondrous.sns.data.config

interface NextDateConfig {

    val enabled: Boolean
    val promptsEnabled: Boolean
    val promptsTranslationsBaseUrl: String
    /**
     * Milliseconds here, whereas the other durations below use minutes and seconds.
     */
    val promptsUpdateIntervalInMillis: Long
    val blindDateConfig: BlindDateConfig
    val skipLineConfig: SkipLineConfig
    val marqueeConfig: NextDateMarqueeConfig
    val liveFeedConfig: NextDateLiveFeedConfig
    val deleteDateEnabled: Boolean
    val faceObscureConfig: FaceObscureConfig
    val queueCountForViewerEnabled: Boolean
    val dateNightConfig: DateNightConfig
    val roundTimeDefaultButtonIndex: Int
    val gameButtonVisible: Boolean
    val loveOmeterAnimations: List<String>
    val nueDialogEnabled: Boolean
    val chooseRoundTimeEnabled: Boolean
    val streamerButtons: List<String>
    val hotHeaderEnabled: Boolean
    val joinTooltipEnabled: Boolean
    val joinTooltipIntervalInMinutes: Int
    val loadingTimeoutDurationSeconds: Int
    val decorateHotSectionItem: Boolean
    val isAnimatedCountdownTimerEnabled: Boolean
    val isUnlimitedPlayEnabled: Boolean
    val isUnlimitedPlayForNextedEnabled: Boolean
    val genderFilterEnabled: Boolean

    companion object
}
