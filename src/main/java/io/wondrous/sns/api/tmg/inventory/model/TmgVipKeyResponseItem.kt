/*
 * Gson VIP key entry: the JSON key maps to productSku, and expiresAt is nullable.
 */
package io.wondrous.sns.api.tmg.inventory.model

import com.google.gson.annotations.SerializedName

data class TmgVipKeyResponseItem(
    @SerializedName("key")
    val productSku: String,

    @SerializedName("expiresAt")
    val expiresMillis: Long?
)
