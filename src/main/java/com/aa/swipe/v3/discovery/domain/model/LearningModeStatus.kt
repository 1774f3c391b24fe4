/*
 * Immutable snapshot of learning-mode flags, plus the total likes required and the likes
 * remaining.
 */
package com.aa.swipe.v3.discovery.domain.model

data class LearningModeStatus(
    val shouldStartLearningMode: Boolean,
    val isInLearningMode: Boolean,
    val isComplete: Boolean,
    val totalLikesRequired: Int,
    val likesRemaining: Int,
)
