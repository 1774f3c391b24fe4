/*
 * Ties a leaderboard score, rank and follow state to user details.
 */
package io.wondrous.sns.data.model

data class SnsLeaderboardsUserDetails @JvmOverloads constructor(
    val score: Long,
    val rank: Int = -1,
    val isFollowed: Boolean,
    val userDetails: SnsUserDetails
)
