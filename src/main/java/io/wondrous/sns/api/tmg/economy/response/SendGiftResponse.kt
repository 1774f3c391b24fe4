/*
 * Carries the result of sending a gift: updated currency balances, a reference, an order id and a
 * status string, all nullable.
 */
package io.wondrous.sns.api.tmg.economy.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

class SendGiftResponse(
    @SerializedName("balances")
    val balances: List<TmgCurrencyBalance>? = null,
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("status")
    var status: String? = null
)
