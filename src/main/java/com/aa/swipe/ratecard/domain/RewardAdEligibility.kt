package com.aa.swipe.ratecard.domain

/**
 * Whether the user is eligible for a reward ad and whether one should be loaded.
 */
data class RewardAdEligibility(
    val isEligible: Boolean,
    val shouldLoad: Boolean,
)
