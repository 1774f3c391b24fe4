/*
 * Maps one gift-card catalog item; the JSON "disclaimer" key fills htmlDisclaimer, and amount is
 * read as a Float.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightGiftCardResponse (
    @SerializedName("cardId") val cardId: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("giftCardImageUrl") val giftCardImageUrl: String,
    @SerializedName("brandName") val brandName: String,
    @SerializedName("disclaimer") val htmlDisclaimer: String
)
