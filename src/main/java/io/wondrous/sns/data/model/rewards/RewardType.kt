/*
 * Defines the reward provider contract, the shared category strings, and shortcuts to the built-in
 * TmgRewardTypes constants.
 */
package io.wondrous.sns.data.model.rewards

/**
 * A reward provider, identified by the pair of its [apiName] and [category].
 */
interface RewardType {
    val apiName: String
    val category: String
    val name: String

    companion object {
        @JvmField
        val categoryRewardedVideo = "rewardedVideo"
        @JvmField
        val categoryOfferwall = "offerwall"
        @JvmField
        val categorySurvey = "survey"
        @JvmField
        val categoryGame = "game"

        @JvmField
        val ADJOE: RewardType = TmgRewardTypes.ADJOE
        @JvmField
        val REWARDED_VIDEO: RewardType = TmgRewardTypes.REWARDEDVIDEO
        @JvmField
        val FYBER: RewardType = TmgRewardTypes.FYBER
        @JvmField
        val IRONSOURCE: RewardType = TmgRewardTypes.IRONSOURCE
        @JvmField
        val THEOREMREACH: RewardType = TmgRewardTypes.THEOREMREACH
    }
}
