/*
 * One page of leaderboard entries read from JSON by Gson: the page limit, the items, and a
 * nullable nextCursor string.
 */
package io.wondrous.sns.api.tmg.leaderboards.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem

data class LeaderboardResponse(
    @SerializedName("limit")
    val limit: Int = 0,
    @SerializedName("nextCursor")
    val nextCursor: String?,
    @SerializedName("items")
    val items: List<TmgLeaderboardItem>
)
