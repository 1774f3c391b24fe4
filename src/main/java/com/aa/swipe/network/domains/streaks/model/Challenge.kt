/*
 * Holds one challenge record, decoded by kotlinx.serialization, with its content, reward,
 * eligibility, status, time window and decline state.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present, though its
 * value may be null.
 */
@Serializable
data class Challenge(
    val challengeId: Int?,
    val content: List<ChallengeContent>?,
    val reward: Reward?,
    val eligible: Boolean?,
    val eligibilityReason: String?,
    val status: String?,
    val startTime: Long?,
    val endTime: Long?,
    val declined: Boolean?,
    val challengeIncompleteReason: String?,
)
