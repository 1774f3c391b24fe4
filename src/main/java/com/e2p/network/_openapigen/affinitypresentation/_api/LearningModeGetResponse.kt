package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * GET /api/affinity/learningMode: the user's learning-mode status (read by
 * learningmode.mapping.toStatusDto). Every field may be absent and then decodes to null.
 */
@Serializable
data class LearningModeGetResponse @JvmOverloads constructor(
    val shouldStartLearningMode: Boolean? = null,
    val isInLearningMode: Boolean? = null,
    val isComplete: Boolean? = null,
    val totalLikesRequired: Int? = null,
    val likesRemaining: Int? = null,
)
