/*
 * Catalog product as decoded by Gson, with separate purchase and exchange costs. name is private,
 * so outside code identifies a product by productId. The nullable fields may be absent from the
 * JSON.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgProduct(
    @SerializedName("name") private val name: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("purchase") val purchase: TmgProductCost,
    @SerializedName("exchange") val exchange: TmgProductCost,
    @SerializedName("details") val details: TmgProductDetails?,
    @SerializedName("active") val active: Boolean,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("requiresAny") val requiresAny: Set<String>?,
    @SerializedName("productSku") val productSku: String?,
    @SerializedName("purchasable") val purchasable: Boolean
)
