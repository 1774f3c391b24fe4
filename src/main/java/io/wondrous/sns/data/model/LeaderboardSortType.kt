package io.wondrous.sns.data.model

/** How a leaderboard is ranked: by popularity or by diamonds received. */
enum class LeaderboardSortType { POPULAR, DIAMONDS }
