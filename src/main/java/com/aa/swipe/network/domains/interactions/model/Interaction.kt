/*
 * Serializable record of an interaction's type and when it occurred, with the timestamp encoded by
 * UTCDateSerializer.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    val type: InteractionType,
    @Serializable(with = UTCDateSerializer::class) val occuredAt: Date?
)
