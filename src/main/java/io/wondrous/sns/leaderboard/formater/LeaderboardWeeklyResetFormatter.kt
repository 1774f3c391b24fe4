/*
 * Builds the weekly-reset message by looking up the localized name of the given day and putting it
 * into a Phrase template under the "day_of_week" key.
 */
package io.wondrous.sns.leaderboard.formater

import android.content.Context
import androidx.annotation.StringRes
import com.meetme.util.time.DayOfWeek
import com.aa.swipe.R
import com.squareup.phrase.Phrase

class LeaderboardWeeklyResetFormatter(val context: Context) {

    fun formatResetMessage(day: DayOfWeek): CharSequence {
        return Phrase.from(context, R.string.sns_leaderboard_weekly_reset_template)
            .put("day_of_week", context.getString(day.dayNameResId()))
            .format()
    }

    /**
     * The when has no else branch, so it must cover every DayOfWeek value to compile; for example,
     * SUNDAY maps to R.string.sunday.
     */
    @StringRes
    fun DayOfWeek.dayNameResId(): Int {
        return when (this) {
            DayOfWeek.MONDAY -> R.string.monday
            DayOfWeek.TUESDAY -> R.string.tuesday
            DayOfWeek.WEDNESDAY -> R.string.wednesday
            DayOfWeek.THURSDAY -> R.string.thursday
            DayOfWeek.FRIDAY -> R.string.friday
            DayOfWeek.SATURDAY -> R.string.saturday
            DayOfWeek.SUNDAY -> R.string.sunday
        }
    }
}
