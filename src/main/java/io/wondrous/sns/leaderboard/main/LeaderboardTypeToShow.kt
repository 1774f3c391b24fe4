package io.wondrous.sns.leaderboard.main

/**
 * Which leaderboards the main screen lists: all of them, only the contest ones, or only the
 * global ones.
 */
enum class LeaderboardTypeToShow {
    ALL,
    CONTEST,
    GLOBAL
}
