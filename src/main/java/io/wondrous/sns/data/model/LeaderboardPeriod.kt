package io.wondrous.sns.data.model

/** The period a leaderboard ranks over. */
enum class LeaderboardPeriod {
    NOW,
    TODAY,
    WEEK,
    TOTAL
}
