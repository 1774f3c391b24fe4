/*
 * Gson-mapped vote pairing a product id with an integer value.
 */
package io.wondrous.sns.data.battles

import com.google.gson.annotations.SerializedName

data class TmgBattleVote(
    @SerializedName("productId") val productId: String,
    @SerializedName("value") val value: Int
)
