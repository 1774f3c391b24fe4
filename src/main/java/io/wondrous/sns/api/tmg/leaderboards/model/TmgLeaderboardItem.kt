/*
 * One leaderboard entry: a user's score and that user's details, read from JSON keys by Gson.
 */
package io.wondrous.sns.api.tmg.leaderboards.model

import com.google.gson.annotations.SerializedName

data class TmgLeaderboardItem(
    @SerializedName("score")
    val score: Long = 0,
    @SerializedName("user")
    val user: TmgLeaderboardsUserDetails
)
