/*
 * Price paired with its currency code; price is a Float, so amounts are binary approximations.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgProductCost(
    @SerializedName("price") val price: Float,
    @SerializedName("currency") val currency: String
)
