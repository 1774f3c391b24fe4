package com.aa.swipe.network.domains.learningmode.dto

import kotlinx.serialization.Serializable

/**
 * Learning-mode status. Every field is nullable, but each one must be
 * present in the serialized payload.
 */
@Serializable
data class LearningModeStatusDto(
    val shouldStartLearningMode: Boolean?,
    val isInLearningMode: Boolean?,
    val isComplete: Boolean?,
    val totalLikesRequired: Int?,
    val likesRemaining: Int?,
)
