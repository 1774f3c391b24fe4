/*
 * Optional display details for a product. The false default for defaultSelected applies only when
 * Kotlin code builds the object, because Gson does not run constructor defaults.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgProductDetails(
    @SerializedName("upsellText") val upsellText: String?,
    @SerializedName("discountText") val discountText: String?,
    @SerializedName("defaultSelected") val defaultSelected: Boolean = false,
    @SerializedName("storeSku") val storeSkuText: String?,
    @SerializedName("image") val image: String?
)
