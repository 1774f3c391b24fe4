/*
 * Carries like-cap and cooldown values decoded with kotlinx.serialization.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reset time comes from the JSON key cooldownResetDateTime as an unparsed string, and
 * isLikesCapExtended becomes false when absent.
 */
@Serializable
data class LimitsDto(
        val likesCapTotal: Int?,
        val likesRemaining: Int?,
        val likesCooldownRemainingSec: Int?,
        @SerialName("cooldownResetDateTime")
        val cooldownResetDatetime: String?,
        val hasUnlimitedLikes: Boolean,
        val isLikesCapExtended: Boolean = false,
)
