package io.wondrous.sns.leaderboard

import androidx.annotation.StringRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.LeaderboardPeriod

/**
 * A time slice the leaderboard screen offers: the [LeaderboardPeriod] it ranks over and the label
 * its row shows.
 */
enum class LeaderboardSlice(@StringRes val label: Int, private val period: LeaderboardPeriod) {
    NOW(R.string.sns_leaderboard_slice_now, LeaderboardPeriod.NOW),
    TODAY(R.string.sns_leaderboard_slice_today, LeaderboardPeriod.TODAY),
    THIS_WEEK(R.string.sns_leaderboard_slice_this_week, LeaderboardPeriod.WEEK),
    ALL_TIME(R.string.sns_leaderboard_slice_all_time, LeaderboardPeriod.TOTAL);

    fun period(): LeaderboardPeriod = period

    companion object {
        /** The slice for a configured period, or null when the screen has none for it. */
        @JvmStatic
        fun from(period: LeaderboardPeriod?): LeaderboardSlice? = values().firstOrNull { it.period == period }
    }
}
