/*
 * Gson model for an inventory counts reply: a list of items.
 */
package io.wondrous.sns.api.tmg.inventory.model

import com.google.gson.annotations.SerializedName

data class TmgInventoryResponse(

    @SerializedName("items")
    val items: List<TmgInventoryResponseItem>

)
