package io.wondrous.sns.api.tmg.live.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the live gift order (PUT by transaction id); destination and customizableText may be null.
 */
data class SendLiveGiftRequest(
        @SerializedName("productId") val productId: String,
        @SerializedName("recipient") val recipientUserId: String,
        @SerializedName("broadcast") val broadcastId: String,
        @SerializedName("destination") val destination: String?,
        @SerializedName("customizableText") val customizableText: String?
)
