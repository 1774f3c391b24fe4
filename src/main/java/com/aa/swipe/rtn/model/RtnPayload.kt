package com.aa.swipe.rtn.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so JSON keys that are absent decode as null, and
 * the content property reads and writes the "messagePayload" key.
 */
@Serializable
data class RtnPayload(
    var sender: RtnSender? = null,
    var title: String? = null,
    var body: String? = null,
    var ack: Boolean? = null,
    var sentAt: Int? = null,
    var messageType: String? = null,
    var messageId: String? = null,
    var lastMessageId: Int? = null,
    var secondsToDisplay: Int? = null,
    @SerialName(value = "messagePayload")
    var content: RtnContent? = null,
){
    /**
     * Left empty so that extension functions can be declared on RtnPayload.Companion; the
     * serialization plugin also adds serializer() here.
     */
    companion object {}
}
