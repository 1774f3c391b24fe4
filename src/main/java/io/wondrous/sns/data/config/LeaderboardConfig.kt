/*
 * Declares only abstract getters with no defaults, so every implementation must supply each
 * leaderboard switch, the time slices and the reset day itself.
 */
package io.wondrous.sns.data.config

import com.meetme.util.time.DayOfWeek
import io.wondrous.sns.data.model.LeaderboardPeriod

/**
 * The leaderboards' settings: which boards and time slices are shown, and the weekly reset.
 */
interface LeaderboardConfig {
    fun isEnabledInStream(): Boolean

    fun getMostPopularEnabled(): Boolean

    fun getPreviousWeekTopEnabled(): Boolean

    fun getDefaultTimeSlice(): LeaderboardPeriod

    fun getTimeSlices(): List<LeaderboardPeriod>

    fun getPreviousWeekTopNoticeModalEnabled(): Boolean

    fun getShowWeeklyResetAnnouncement(): Boolean

    fun isLocationDisplayEnabled(): Boolean

    /**
     * Nullable return, so callers must cope with no reset day being given.
     */
    fun getWeeklyResetDayOfWeek(): DayOfWeek?

    fun getLiveIndicatorEnabled(): Boolean

    fun getLiveConstestsSwipeEnabled(): Boolean

    fun getGlobalLeaderboardEnabled(): Boolean
}
