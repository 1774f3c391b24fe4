package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a video call gift order: the product, the recipient and the call's destination key.
 */
data class SendVideoCallGiftRequest(
        @SerializedName("productId") val productId: String,
        @SerializedName("recipient") val recipient: String,
        @SerializedName("destinationKey") val destinationKey: String
)
