/*
 * Gson-mapped result of a sale order, holding its id, status, purchaser, destination, the
 * purchased TmgProduct and optional currency balances.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

/**
 * Only balances is nullable, so callers must handle a missing list.
 */
data class TmgSaleOrderResponse(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("purchaser") val purchaser: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("balances") val balances: List<TmgCurrencyBalance>?,
    @SerializedName("product") val product: TmgProduct
)
