/*
 * Pairs one user's top-fans leaderboard score with that user's profile details.
 */
package io.wondrous.sns.data.model

data class SnsTopFansLeaderboardViewer (
    val score: Long,
    val userDetails: SnsUserDetails
)
