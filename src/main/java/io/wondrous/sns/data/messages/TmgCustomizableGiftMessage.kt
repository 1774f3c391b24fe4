/*
 * Holds a customizable gift event mapped from JSON; unlike the other messages here, it extends no
 * realtime message type.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgCustomizableGiftMessage(
    @SerializedName("senderUser") val senderUserId: String,
    @SerializedName("giftId") val giftId: String,
    @SerializedName("recipientUser") val recipientUser: String,
    @SerializedName("giftType") val giftType: String,
    @SerializedName("participantId") val participantId: String,
    @SerializedName("metadata") val metadata: TmgCustomizableMetadata,
    @SerializedName("createdAt") val createdAt: String
)
