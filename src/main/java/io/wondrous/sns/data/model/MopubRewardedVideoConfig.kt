package io.wondrous.sns.data.model

/**
 * The rewarded-video settings the server gives for the MoPub provider: videos left to watch, the reward
 * amount, why videos are blocked (if they are) and the ad unit to load. No file held this class; written
 * from TmgAdVideoRepository, which builds it from MopubRewardedVideoConfigResponse.
 */
@Deprecated("Will be removed in favor of TmgRewardApi")
data class MopubRewardedVideoConfig(
    val availableVideosQuantity: Int,
    val amount: Int,
    val blockedReason: String?,
    val adUnitId: String
)
