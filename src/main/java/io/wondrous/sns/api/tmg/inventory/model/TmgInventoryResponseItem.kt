/*
 * Gson model of one inventory entry; the JSON field amount is read into quantity.
 */
package io.wondrous.sns.api.tmg.inventory.model

import com.google.gson.annotations.SerializedName

data class TmgInventoryResponseItem(

    @SerializedName("productSku")
    val productSku: String,

    @SerializedName("amount")
    val quantity: Int

)
