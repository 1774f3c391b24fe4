/*
 * Holds one page of unlockable items from JSON, with a total count and a nullable cursor for the
 * next page.
 */
package io.wondrous.sns.api.tmg.economy.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem

data class UnlockablesResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("items")
    val items: List<UnlockablesResponseItem>,
    @SerializedName("nextCursor")
    val nextCursor: String?
)
