/*
 * Holds the fields of an outgoing message as a kotlinx.serialization class, with custom
 * serializers converting the origin and message type values and writing the client event time as
 * UTC.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageOriginTypeSerializer
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.model.MessageTypeSerializer
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Callers may leave out externalId, trackingId and senderClientEventTime, which default to null;
 * every other field must be supplied.
 */
@Serializable
data class SendMessageDto(
    val recipientUserId: String,
    val content: String,
    @Serializable(MessageOriginTypeSerializer::class)
    val featureOrigin: MessageOriginType,
    @Serializable(MessageTypeSerializer::class)
    val messageType: MessageType,
    val externalId: String? = null,
    val deleteReceivedLike: Boolean,
    val useFreeMessage: Boolean,
    val trackingId: String? = null,
    val contextTrackingId: String,
    @Serializable(with = UTCDateSerializer::class)
    val senderClientEventTime: Date? = null,
) {
    /**
     * An empty companion object lets other code add extension functions to SendMessageDto itself.
     */
    companion object
}
