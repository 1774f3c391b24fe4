/*
 * Subscription acknowledgement carrying its topic, read from the JSON key "topic".
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName

internal data class SocketSubscribeAckMessage(@SerializedName("topic") val topic: String) : SocketEnvelopeMessage {
    companion object
}
