/*
 * Serves the leaderboard settings by resolving companion experiments against the injected
 * ConfigContainer on every call. String values are parsed into LeaderboardPeriod and DayOfWeek,
 * and unrecognized strings are treated as absent. Only the in-stream flag also consults the legacy
 * host app config, and the notice modal depends on the previous-week flag.
 */
package io.wondrous.sns.data.config.internal

import com.meetme.util.time.DayOfWeek

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.LeaderboardPeriod

class TmgLeaderboardConfig(
    private val legacyHostAppConfig: LegacyHostAppConfig,
    private val config: ConfigContainer = EmptyConfigContainer()
) : LeaderboardConfig {

    /**
     * Unlike the other flags, this one hands isOn a lambda reading the legacy host app's in-stream
     * setting, so that setting is read only if isOn invokes the lambda.
     */
    override fun isEnabledInStream(): Boolean =
            enabledInStream.isOn(config) { legacyHostAppConfig.isInStreamLeaderboardEnabled }

    override fun getMostPopularEnabled(): Boolean =
            mostPopularEnabled.isEnabled(config)

    override fun getPreviousWeekTopEnabled(): Boolean =
            previousWeekTopEnabled.isEnabled(config)

    /**
     * An unrecognized value falls back to TODAY; for example, "month" maps to null and then to
     * TODAY.
     */
    override fun getDefaultTimeSlice(): LeaderboardPeriod =
            defaultTimeSlice.resolveValue(config).toTimeSlice() ?: LeaderboardPeriod.TODAY

    /**
     * mapNotNull drops unrecognized entries, so ["week", "year"] yields [WEEK], and the result can
     * be empty.
     */
    override fun getTimeSlices(): List<LeaderboardPeriod> =
            timeSlices.resolveValue(config).mapNotNull { it.toTimeSlice() }

    /**
     * Both flags must be on. When the previous-week flag is off, the modal flag is not resolved at
     * all.
     */
    override fun getPreviousWeekTopNoticeModalEnabled(): Boolean = getPreviousWeekTopEnabled() && previousWeekTopNoticeModalEnabled.isEnabled(config)

    override fun getShowWeeklyResetAnnouncement(): Boolean =
            showWeeklyResetAnnouncement.isEnabled(config)

    override fun isLocationDisplayEnabled(): Boolean =
            locationDisplayEnabled.isEnabled(config)

    /**
     * Matching is exact and lowercase, so "Monday" or the default "" both give null.
     */
    override fun getWeeklyResetDayOfWeek(): DayOfWeek? =
            when (weeklyResetDay.resolveValue(config)) {
                "monday" -> DayOfWeek.MONDAY
                "tuesday" -> DayOfWeek.TUESDAY
                "wednesday" -> DayOfWeek.WEDNESDAY
                "thursday" -> DayOfWeek.THURSDAY
                "friday" -> DayOfWeek.FRIDAY
                "saturday" -> DayOfWeek.SATURDAY
                "sunday" -> DayOfWeek.SUNDAY
                else -> null
            }

    override fun getLiveIndicatorEnabled(): Boolean =
            liveIndicatorEnabled.isEnabled(config)

    override fun getLiveConstestsSwipeEnabled(): Boolean =
            liveContestsSwipeEnabled.isEnabled(config)

    override fun getGlobalLeaderboardEnabled(): Boolean =
            globalLeaderboardEnabled.isEnabled(config)

    /**
     * A member extension, so it is callable only where this config is in scope. Note that "all"
     * maps to TOTAL, not to a period named ALL.
     */
    fun String?.toTimeSlice(): LeaderboardPeriod? =
            when (this) {
                "today" -> LeaderboardPeriod.TODAY
                "week" -> LeaderboardPeriod.WEEK
                "all" -> LeaderboardPeriod.TOTAL
                "now" -> LeaderboardPeriod.NOW
                else -> null
            }

    companion object {
        private val mostPopularEnabled = BooleanExperiment.create("leaderboard.mostPopularEnabled", BooleanVariant.OFF)
        private val previousWeekTopEnabled = BooleanExperiment.create("leaderboard.previousWeekTopEnabled", BooleanVariant.OFF)
        /**
         * The default "today" matches the TODAY fallback in getDefaultTimeSlice.
         */
        private val defaultTimeSlice = StringExperiment.ofString("leaderboard.defaultTimeSlice", "today")
        private val timeSlices = StringListExperiment.ofList(
                "leaderboard.leaderboardTimeSlices",
                listOf("today", "week", "all", "now")
        )
        private val previousWeekTopNoticeModalEnabled = BooleanExperiment.create("leaderboard.previousWeekTopNoticeModalEnabled", BooleanVariant.OFF)
        private val showWeeklyResetAnnouncement = BooleanExperiment.create("leaderboard.showWeeklyResetAnnouncement", BooleanVariant.OFF)
        /**
         * Location display, the global leaderboard and the in-stream leaderboard default ON; the
         * other boolean flags here default OFF.
         */
        private val locationDisplayEnabled = BooleanExperiment.create("leaderboard.locationDisplay", BooleanVariant.ON)
        private val weeklyResetDay = StringExperiment.ofString("leaderboard.weeklyResetDay", "")
        private val liveIndicatorEnabled = BooleanExperiment.create("leaderboard.showLiveIndicator", BooleanVariant.OFF)
        private val liveContestsSwipeEnabled = BooleanExperiment.create("leaderboard.swipeLiveContestLeaderboardEnabled", BooleanVariant.OFF)
        private val globalLeaderboardEnabled = BooleanExperiment.create("leaderboard.globalLeaderboardEnabled", BooleanVariant.ON)
        private val enabledInStream = BooleanExperiment.create("leaderboard.enabledInStream", BooleanVariant.ON)
    }
}
