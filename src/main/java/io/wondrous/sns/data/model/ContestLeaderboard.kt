package io.wondrous.sns.data.model

/**
 * One page of a contest's (or an all-time) leaderboard, best first, and the cursor of the next
 * page (null on the last).
 */
data class ContestLeaderboard(
    val items: List<SnsTopFansLeaderboardViewer>,
    val nextCursor: String?,
)
