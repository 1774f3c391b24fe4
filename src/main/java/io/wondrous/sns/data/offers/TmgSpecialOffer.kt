/*
 * Gson-mapped pair of callouts, one read from the "gift" key and one from the "buy" key.
 */
package io.wondrous.sns.data.offers

import com.google.gson.annotations.SerializedName

data class TmgSpecialOffer(
        @SerializedName("gift") val calloutGift: TmgSpecialOfferCallout,
        @SerializedName("buy") val calloutBuy: TmgSpecialOfferCallout
)
