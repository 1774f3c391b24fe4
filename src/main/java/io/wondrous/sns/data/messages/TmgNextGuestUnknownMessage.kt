/*
 * Fallback next-guest message whose type comes from the JSON "type" field, defaulting to UNKNOWN
 * when built without an argument.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

class TmgNextGuestUnknownMessage(@SerializedName("type") private var unknownType: MessageType
                                 = MessageType.UNKNOWN) : TmgNextGuestRealtimeMessage() {
    override val type: MessageType get() = unknownType
}
