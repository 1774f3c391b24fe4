/*
 * Serializable grant record for a rewarded video; only the impression id may be null.
 */
package com.aa.swipe.rewarded.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardedVideoGrant(
    val consumableType: String,
    val rewardId: String,
    val rateCardImpressionId: String?,
)
