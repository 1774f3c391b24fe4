/*
 * Maps the gift-card list, read from the "giftCardCatalog" key, plus the "generalDisclaimer" text.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightGiftCardsResponse (
    @SerializedName("giftCardCatalog") val giftCards: List<TmgDateNightGiftCardResponse>,
    @SerializedName("generalDisclaimer") val generalDisclaimer: String
)
