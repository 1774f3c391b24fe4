/*
 * Serializable pair of optional boost and superLike reward types, null when absent.
 */
package com.aa.swipe.model.rewards

import kotlinx.serialization.Serializable

@Serializable
data class RewardedVideoEligibilty(
    val boost: RewardContentType? = null,
    val superLike: RewardContentType? = null
)
