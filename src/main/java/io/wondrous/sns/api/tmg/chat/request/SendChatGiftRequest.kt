package io.wondrous.sns.api.tmg.chat.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a chat gift order: the product, the recipient (hashed network user id) and where it was sent from.
 */
data class SendChatGiftRequest(
        @SerializedName("productId") val productId: String,
        @SerializedName("recipient") val recipient: String,
        @SerializedName("source") val source: String
)
