/*
 * Serializable request body carrying a visibility status and an optional expiry, both defaulting
 * to null.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.profile._enum.SelfProfileVisibilityStatusType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing arguments, and the expiry is encoded through
 * InstantSerializer.
 */
@Serializable
data class SelfProfileVisibilityPutRequest @JvmOverloads constructor(
    val status: SelfProfileVisibilityStatusType? = null,
    @Serializable(with = InstantSerializer::class)
    val visibilityExpiresAt: Instant? = null
)
