/*
 * Gson model of one consumable product entry. It keeps the product's ids and name, its nested
 * details, and its category tags. It carries separate purchase and exchange costs, the list of
 * requirements and a flag for whether the product can be bought.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

data class ConsumablesResponseItem(
    @SerializedName("productSku")
    val productSku: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("details")
    val details: ConsumablesDetails,
    @SerializedName("categories")
    val categories: List<String>,
    @SerializedName("purchase")
    val purchase: TmgProductCost,
    @SerializedName("exchange")
    val exchange: TmgProductCost,
    @SerializedName("requiresAny")
    val requiresAny: List<String> = emptyList(),
    @SerializedName("purchasable")
    val purchasable: Boolean
)
