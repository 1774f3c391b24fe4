/*
 * Extension helpers for spinner items: they split contest lists by end time against a Clock, each
 * result sorted ascending, and add id lookup and an entry check.
 */
@file:JvmName("LeaderboardSpinnerItemKt")

package io.wondrous.sns.leaderboard

import time.Clock

/**
 * The comparison is strict, so a contest ending at the current millisecond counts as current.
 */
internal fun List<LeaderboardSpinnerItem.Contest>.recentContests(snsClock: Clock): List<LeaderboardSpinnerItem.Contest> {
    return this
        .filter { it.snsContest.endTimeMs < snsClock.currentTimeMillis() }
        .sortedBy { it.snsContest.endTimeMs }
}

/**
 * Complement of recentContests(). The clock is read once per element, so the cutoff can move while
 * filtering.
 */
internal fun List<LeaderboardSpinnerItem.Contest>.currentContests(snsClock: Clock): List<LeaderboardSpinnerItem.Contest> {
    return this
        .filter { it.snsContest.endTimeMs >= snsClock.currentTimeMillis() }
        .sortedBy { it.snsContest.endTimeMs }
}

/**
 * Global ids are enum names; headers and EmptyView yield null.
 */
internal val LeaderboardSpinnerItem.id: String?
    get() = when (this) {
        is LeaderboardSpinnerItem.Global -> leaderboardType.name
        is LeaderboardSpinnerItem.Contest -> snsContest.id
        else -> null
    }

internal fun LeaderboardSpinnerItem.isItem(): Boolean = when (this) {
    is LeaderboardSpinnerItem.Global, is LeaderboardSpinnerItem.Contest -> true
    else -> false
}
