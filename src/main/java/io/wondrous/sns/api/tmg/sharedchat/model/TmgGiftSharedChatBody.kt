/*
 * Gift message body, with the gift id sent as productId.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgGiftSharedChatBody(
    @SerializedName("productId") val giftId: String
) : TmgSharedChatBody()
