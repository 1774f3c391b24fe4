/*
 * Serializable request body naming a recipient user, with an optional client-side event time in
 * UTC.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit the timestamp, which defaults to null and is encoded via
 * InstantSerializer.
 */
@Serializable
data class TypingIndicatorRequest @JvmOverloads constructor(
    val recipientUserId: String,
    @Serializable(with = InstantSerializer::class)
    val senderClientEventTimeUTC: Instant? = null,
)
