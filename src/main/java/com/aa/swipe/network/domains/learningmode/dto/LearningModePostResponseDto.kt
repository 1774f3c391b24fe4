/*
 * Serializable learning-mode response holding two like counts, either of which may be null.
 */
package com.aa.swipe.network.domains.learningmode.dto

import kotlinx.serialization.Serializable

@Serializable
data class LearningModePostResponseDto(
    val totalLikesRequired: Int?,
    val likesRemaining: Int?
) {
    companion object
}
