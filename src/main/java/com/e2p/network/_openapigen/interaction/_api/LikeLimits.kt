/*
 * Holds like-limit data decoded by kotlinx.serialization; the count, cooldown and reset-time
 * fields may be absent and default to null, while both flags are required.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * cooldownResetDateTime is read and written through InstantSerializer.
 */
@Serializable
data class LikeLimits @JvmOverloads constructor(
    val likesCapTotal: Int? = null,
    val likesRemaining: Int? = null,
    val likesCooldownRemainingSec: Int? = null,
    @Serializable(with = InstantSerializer::class) val cooldownResetDateTime: Instant? = null,
    val hasUnlimitedLikes: Boolean,
    val isLikesCapExtended: Boolean,
)
