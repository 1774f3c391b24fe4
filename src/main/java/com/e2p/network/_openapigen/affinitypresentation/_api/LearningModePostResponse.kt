package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * POST /api/affinity/learningMode: the like counts after the call (read by
 * learningmode.mapping.toPostResponseDto). Either field may be absent and then decodes to null.
 */
@Serializable
data class LearningModePostResponse @JvmOverloads constructor(
    val totalLikesRequired: Int? = null,
    val likesRemaining: Int? = null,
)
