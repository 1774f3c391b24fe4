/*
 * Enum of the built-in reward providers, each pairing an API name with one of RewardType's
 * category strings. It is deprecated and restricted to the library group.
 */
package io.wondrous.sns.data.model.rewards

import androidx.annotation.RestrictTo

@Deprecated("Enum will be replaced with RewardType interface instances or RewardTypes collection object.")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class TmgRewardTypes(
        override val apiName: String,
        override val category: String
) : RewardType {
    // Rewarded video (mopub)
    REWARDEDVIDEO("mopub", "rewardedVideo"),
    // Offerwall (Fyber)
    FYBER("fyber", "offerwall"),
    // Offerwall (Ironsource)
    IRONSOURCE("ironsource", "offerwall"),
    // Surveys (TheoremReach)
    THEOREMREACH("theoremreach", "survey"),
    // Adjoe Game Rewards
    ADJOE("adjoe", "game"),
    /**
     * The semicolon closes the entry list so that the init block can follow.
     */
    ;

    init {
        require(category != null) { "Category must not be null for $apiName: $category" }
    }
}
