/*
 * Gson model of a locked item's thumbnail, VIP tier and name, each of which is nullable.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class LockedMeta (
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("vipTier")
    val vipTier: Int?,
    @SerializedName("name")
    val name: String?
)
