/*
 * Video call leave event whose only field is its type, which defaults to UNKNOWN rather than a
 * leave-specific value.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgVideoCallLeaveMessage(
        @SerializedName("type")
        override val type: MessageType = MessageType.UNKNOWN
) : TmgVideoCallRealtimeMessage
