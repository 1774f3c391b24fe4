/*
 * Message delivered on a topic: the topic name plus an optional TopicEvent payload that defaults
 * to null.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.realtime.TopicEvent

internal data class SocketTopicMessage(
    @SerializedName("topic") val topic: String,
    @SerializedName("message") val message: TopicEvent? = null
) : SocketEnvelopeMessage {
    companion object
}
