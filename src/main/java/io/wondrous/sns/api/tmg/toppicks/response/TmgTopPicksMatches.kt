/*
 * Response of getPicks: the picked users, plus creation and expiration dates sent as numeric
 * longs.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksMatches(
    @SerializedName("creationDate")
    val creationDate: Long,
    @SerializedName("expirationDate")
    val expirationDate: Long,
    @SerializedName("topPicks")
    val topPicks: List<TmgTopPickedUser>
)
