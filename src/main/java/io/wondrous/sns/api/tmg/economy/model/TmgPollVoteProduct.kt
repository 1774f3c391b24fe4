/*
 * Describes a poll vote product by its id, with one TmgProductCost for purchase and another for
 * exchange.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

data class TmgPollVoteProduct(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchase")
    val purchase: TmgProductCost,
    @SerializedName("exchange")
    val exchange: TmgProductCost
)
