/*
 * Gson model of the VIP status reply: an amount, thresholds keyed by name, a nullable end date,
 * and keys.
 */
package io.wondrous.sns.api.tmg.inventory.model

import com.google.gson.annotations.SerializedName

data class TmgVipStatus(

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("thresholds")
    val thresholds: Map<String, Int>,

    @SerializedName("endDate")
    val endDate: Long?,

    @SerializedName("keys")
    val keys: List<TmgVipKeyResponseItem> = emptyList()
)
