/*
 * Holds when the rate limit resets, decoded with a UTC date serializer, and how many profiles
 * remain.
 */
package com.aa.swipe.upwardslowdown.ratelimitcard.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class DatingDetails(
    @Serializable(with = UTCDateSerializer::class)
    val resetsAtDateTimeOffset: Date,
    val remainingProfileCount: Int,
)
