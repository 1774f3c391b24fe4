/*
 * Gson-mapped video call record holding its state, channel name, caller and callee ids, stream
 * client ids and two optional key fields.
 */
package io.wondrous.sns.api.tmg.videocall.response

import com.google.gson.annotations.SerializedName

/**
 * publicKey and encryptedSharedSecret default to null, and the latter is read from the JSON key
 * sharedSecret.
 */
data class TmgVideoCallData(
        @SerializedName("state")
        val state: String,
        @SerializedName("channelName")
        val channelName: String,
        @SerializedName("calleeId")
        val calleeId: String,
        @SerializedName("callerId")
        val callerId: String,
        @SerializedName("streamClientId")
        val streamClientId: StreamClientId,
        @SerializedName("publicKey")
        val publicKey: String? = null,
        @SerializedName("sharedSecret")
        val encryptedSharedSecret: String? = null
)
