/*
 * Parcelable set of options that configures the main leaderboard. Every field has a default, so
 * the no-argument constructor gives a complete configuration showing all leaderboard types.
 */
package io.wondrous.sns.leaderboard.main

import android.os.Parcelable
import io.wondrous.sns.leaderboard.LeaderboardType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaderboardMainFragmentArgs(
    val filterLeaderboard: LeaderboardTypeToShow = LeaderboardTypeToShow.ALL,
    val isLiveNowNavigateToStream: Boolean = true,
    val defaultLeaderboard: LeaderboardType? = null,
    val isBannerClickedByViewer: Boolean = true,
    val isDefaultActiveContestEnabled: Boolean = false
) : Parcelable
