/*
 * Parcelable identity of a chosen leaderboard: a global board by sort type, or a contest by id.
 */
package io.wondrous.sns.leaderboard

import android.os.Parcelable
import io.wondrous.sns.data.model.LeaderboardSortType
import kotlinx.parcelize.Parcelize

sealed class LeaderboardType : Parcelable {
    @Parcelize
    data class Global(val leaderboardId: LeaderboardSortType) : LeaderboardType()

    @Parcelize
    data class Contest(val contestId: String) : LeaderboardType()
}
