package io.wondrous.sns.leaderboard.formater

import android.content.Context
import androidx.annotation.StringRes
import com.meetme.util.time.DayOfWeek
import resources.StringRes2
import ri.a_2

class LeaderboardWeeklyResetFormatter(val context: Context) {

    /**
     * Fills the template's "day_of_week" placeholder with the localized day name.
     */
    fun formatResetMessage(day: DayOfWeek): CharSequence {
        return a_2.c(context, StringRes2.sns_leaderboard_weekly_reset_template)
            .k("day_of_week", context.getString(day.dayNameResId()))
            .b()
    }

    @StringRes
    fun DayOfWeek.dayNameResId(): Int {
        // This exhaustive `when` has no else branch, so a new DayOfWeek constant will not compile
        // until it gets a string here.
        return when (this) {
            DayOfWeek.MONDAY -> StringRes2.monday
            DayOfWeek.TUESDAY -> StringRes2.tuesday
            DayOfWeek.WEDNESDAY -> StringRes2.wednesday
            DayOfWeek.THURSDAY -> StringRes2.thursday
            DayOfWeek.FRIDAY -> StringRes2.friday
            DayOfWeek.SATURDAY -> StringRes2.saturday
            DayOfWeek.SUNDAY -> StringRes2.sunday
        }
    }
}
