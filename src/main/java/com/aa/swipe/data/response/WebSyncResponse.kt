package com.aa.swipe.data.response

import com.aa.swipe.model.Sender
import com.aa.swipe.rtn.model.RtnPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A realtime notification as the WebSync channel delivers it (keys as WebSyncResponseJsonAdapter
 * reads them); a push broadcast fills only the sender.
 */
@JsonClass(generateAdapter = true)
data class WebSyncResponse(
    @Json(name = "Sender") val sender: Sender? = null,
    @Json(name = "Title") val title: String? = null,
    @Json(name = "Body") val body: String? = null,
    @Json(name = "Ack") val ack: Boolean? = null,
    @Json(name = "SentAt") val sentAt: Int? = null,
    @Json(name = "MessageType") val messageType: String? = null,
    @Json(name = "MessageId") val messageId: String? = null,
    @Json(name = "LastMessageId") val lastMessageId: Int? = null,
    @Json(name = "SecondsToDisplay") val secondsToDisplay: Int? = null,
    @Json(name = "MessagePayload") val messagePayload: RtnPayload? = null
) {
    /** The notification's type (Like, Connection, Message ...), which RtnType matches. */
    val type: String? get() = messageType
}
