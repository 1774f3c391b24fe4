/*
 * Wraps video-call data from the JSON key payload. The type is also JSON-mapped and defaults to
 * unknown when constructed without one.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.data.realtime.MessageType

data class TmgVideoCallDataMessage(
        @SerializedName("payload")
        val payload: TmgVideoCallData,
        @SerializedName("type")
        override val type: MessageType = MessageType.UNKNOWN
) : TmgVideoCallRealtimeMessage
