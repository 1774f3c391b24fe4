package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.network.domains.profile.model.LikesOriginTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Request body for rewinding a dislike.
 * Reuses [LikesOriginType] and [LikesOriginTypeSerializer] from the profile domain.
 */
@Serializable
data class UserDislikesRewindRequestDto(
    val userId: String,
    val trackingId: String,
    // origin/feature source of the interaction
    @Serializable(with = LikesOriginTypeSerializer::class)
    val featureOrigin: LikesOriginType,
)
