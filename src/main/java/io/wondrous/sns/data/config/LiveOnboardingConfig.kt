/*
 * Groups onboarding settings for live streams: the new-user dialog and its legal links, the
 * streamer's first-gift message decoration and dialog, and the prompts that move viewers to gift,
 * including in battles. Both legal URLs are nullable. Durations, delays and intervals are plain
 * Ints, and only the dialog delay and the battles tooltip delay name their unit as seconds.
 */
package io.wondrous.sns.data.config

data class LiveOnboardingConfig(
    val nueDialogEnabled: Boolean,
    val nueDialogIsDismissible: Boolean,
    val nueDialogLegalEnabled: Boolean,
    val nueDialogLegalPartnerPolicyUrl: String?,
    val nueDialogLegalLiveTosUrl: String?,
    val streamerFirstGiftMessageDecorationEnabled: Boolean,
    val streamerFirstGiftMessageDecorationDuration: Int,
    val streamerFirstGiftDialogEnabled: Boolean,
    val streamerFirstGiftDialogDelaySec: Int,
    val viewerGiftingEnabled: Boolean,
    val viewerGiftingTriggerInterval: Int,
    val viewerGiftingLiveDuration: Int,
    val viewerBattlesGiftingEnabled: Boolean,
    val viewerBattlesGiftingTooltipDelayInSeconds: Int,
    val viewerBattlesGiftingAnimationEnabled: Boolean,
    val toggleViewerFirstGiftActions: Boolean
)
