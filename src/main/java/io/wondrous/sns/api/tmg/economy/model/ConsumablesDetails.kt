/*
 * Gson model of a consumable's details block: image, description, amount, duration, multiplier and
 * promotion. Every field is nullable, so a missing JSON key leaves it null.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class ConsumablesDetails(
    @SerializedName("image")
    val productImageUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("multiplier")
    val multiplier: Float?,
    @SerializedName("promotion")
    val promotion: ProductPromotion?
)
