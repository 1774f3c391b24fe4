/*
 * Gson model of a profile badge with rank and type, where expiry date and tier may be absent.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgBadge(
    @SerializedName("rank")
    val rank: Int,

    @SerializedName("type")
    val type: String,

    @SerializedName("expiryDate")
    val expiryDate: String?,

    @SerializedName("tier")
    val tier: Int?
)
