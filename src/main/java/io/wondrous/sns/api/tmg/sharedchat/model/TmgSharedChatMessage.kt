package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The timestamp is in seconds. The body is the raw JSON (com.google.gson.JsonElement), not the sealed
 * TmgSharedChatBody.
 */
data class TmgSharedChatMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("senderId")
    val senderId: String,
    @SerializedName("timestamp")
    val timeStampInSeconds: Long,
    @SerializedName("type")
    val type: TmgSharedMessageType,
    @SerializedName("body")
    val body: JsonElement
  )
