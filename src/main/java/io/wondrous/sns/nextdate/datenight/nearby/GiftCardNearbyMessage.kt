/*
 * A Nearby message of type "sentGiftCard" that pairs a session id with a gift card id stored under
 * the JSON key "giftId".
 */
package io.wondrous.sns.nextdate.datenight.nearby

import com.google.gson.annotations.SerializedName

data class GiftCardNearbyMessage(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("giftId") val giftCardId: String
) : NearbyMessage {

    override val type: String
        get() = "sentGiftCard"
}
