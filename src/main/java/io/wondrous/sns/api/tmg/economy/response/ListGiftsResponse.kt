/*
 * Holds one page of live gifts from JSON, with a total and an optional cursor for the next page.
 */
package io.wondrous.sns.api.tmg.economy.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.LiveGift

/**
 * Every property has a default, so absent keys give zero, no items and no cursor.
 */
data class ListGiftsResponse(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("items")
    val items: List<LiveGift> = emptyList(),
    @SerializedName("nextCursor")
    val nextCursor: String? = null
)
