/*
 * Carries an id and an optional creation time as a serializable data class.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * createdAt goes through InstantSerializer, and a missing id fails decoding.
 */
@Serializable
public data class LikeResponse @JvmOverloads constructor(
    @Serializable(with = InstantSerializer::class)
    public val createdAt: Instant? = null,
    public val id: Long,
)
