/*
 * Formats a remaining duration in milliseconds as a plural day count when at least one whole day
 * is left. Otherwise it uses HH:MM:SS or MM:SS, and once less than one second remains it shows an
 * uppercased ended label.
 */
package io.wondrous.sns.broadcast.contest.formatter

import android.content.Context
import android.text.format.DateUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.aa.swipe.R

internal class ContestRemainingTimeFormatter(private val context: Context) {

    fun formatRemainingTime(timeInMs: Long): CharSequence {
        val days = TimeUnit.MILLISECONDS.toDays(timeInMs)
        if (days > 0) {
            DateUtils.formatElapsedTime(days)
            return context.resources.getQuantityString(R.plurals.sns_duration_days_full, days.toInt(), days.toInt())
        } else {
            // Each modulo keeps only the part below the next larger unit: 3,725,000 ms gives 1 h,
            // 2 min and 5 s, shown as 01:02:05.
            val hours = TimeUnit.MILLISECONDS.toHours(timeInMs) % TimeUnit.DAYS.toHours(1)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMs) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMs) % TimeUnit.MINUTES.toSeconds(1)
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else if (seconds > 0 || minutes > 0) {
                String.format("%02d:%02d", minutes, seconds)
            } else {
                context.resources.getString(R.string.sns_common_ended).toUpperCase(Locale.getDefault())
            }
        }
    }
}
