/*
 * Gson model of a reward: an integer amount in a named currency.
 */
package io.wondrous.sns.api.tmg.promotion.model

import com.google.gson.annotations.SerializedName

data class LiveBonusReward(
    @SerializedName("amount")
    val amount: Int,

    @SerializedName("currency")
    val currency: String
)
