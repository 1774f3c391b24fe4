/*
 * Gift event in a video call, mapped by Gson from the "payload" and "type" keys; the type defaults
 * to VIDEO_CALL_GIFT.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.data.realtime.MessageType

data class TmgVideoCallGiftMessage(
    @SerializedName("payload")
    val payload: TmgVideoCallGiftResponse,

    @SerializedName("type")
    override val type: MessageType = MessageType.VIDEO_CALL_GIFT
) : TmgVideoCallRealtimeMessage
