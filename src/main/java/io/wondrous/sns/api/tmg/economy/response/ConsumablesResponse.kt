/*
 * Holds one page of consumable items from JSON, with a total count and an optional cursor for the
 * next page.
 */
package io.wondrous.sns.api.tmg.economy.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem

data class ConsumablesResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("items")
    val items: List<ConsumablesResponseItem>,
    @SerializedName("nextCursor")
    val nextCursor: String? = null
)
