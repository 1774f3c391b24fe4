/*
 * Serializable wrapper around one optional rewardedVideos value, which defaults to null when
 * absent.
 */
package com.aa.swipe.model.rewards

import kotlinx.serialization.Serializable

@Serializable
data class RewardEligibility(
    val rewardedVideos: RewardedVideoEligibilty? = null
)
