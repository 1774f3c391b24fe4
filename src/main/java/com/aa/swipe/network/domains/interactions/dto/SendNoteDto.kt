/*
 * Serializable request body for sending a note to a recipient user, with the origin type and the
 * client event time encoded by custom serializers.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageOriginTypeSerializer
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Only trackingId and senderClientEventTime default to null, so contextTrackingId must always be
 * passed, even as null.
 */
@Serializable
data class SendNoteDto(
    val recipientUserId: String,
    @Serializable(with = MessageOriginTypeSerializer::class)
    val featureOrigin: MessageOriginType,
    val trackingId: String? = null,
    val content: String,
    val contextTrackingId: String?,
    @Serializable(with = UTCDateSerializer::class)
    val senderClientEventTime: Date? = null
)
