/*
 * Maps a LeaderboardType to its string id: the enum name or the contest id.
 */
@file:JvmName("LeaderboardTypeKt")

package io.wondrous.sns.leaderboard

internal fun LeaderboardType.getId(): String {
    return when (this) {
        is LeaderboardType.Global -> leaderboardId.name
        is LeaderboardType.Contest -> contestId
    }
}
