/*
 * Gson model for a claimed product's award: a numeric price and its currency.
 */
package io.wondrous.sns.api.tmg.claimcode.model

import com.google.gson.annotations.SerializedName

data class TmgClaimCodeAward(
    @SerializedName("price") val price: Number,
    @SerializedName("currency") val currency: String
)
