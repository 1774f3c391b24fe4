/*
 * Holds the serializable body of an interactions request: recipient, origin code, tracking ids,
 * message text, super-like flag and client event time.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On the wire, origin is named featureOrigin and timestamp is named senderClientEventTime, encoded
 * by UTCDateSerializer.
 */
@Serializable
data class InteractionsRequestDto(
    val recipientUserId: String,
    @SerialName("featureOrigin") val origin: Int,
    val trackingId: String,
    val messageContent: String,
    val contextTrackingId: String,
    @SerialName("senderClientEventTime")
    @Serializable(with = UTCDateSerializer::class)
    val timestamp: Date,
    val isSuperLike: Boolean,
)
