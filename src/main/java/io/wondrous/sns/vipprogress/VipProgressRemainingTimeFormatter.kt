/*
 * Turns a remaining time in milliseconds into display text: whole days as a plural string, less
 * than a day as a countdown string, and otherwise an uppercased ended label.
 */
package io.wondrous.sns.vipprogress

import android.content.Context
import android.text.format.DateUtils
import com.aa.swipe.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class VipProgressRemainingTimeFormatter(
        private val context: Context
) {

    /**
     * Read once when the formatter is created.
     */
    private val endedText = context.resources.getString(R.string.sns_common_ended)

    fun formatRemainingTime(timeMs: Long): CharSequence {
        val days = TimeUnit.MILLISECONDS.toDays(timeMs)
        if (days > 0) {
            DateUtils.formatElapsedTime(days)
            return context.resources.getQuantityString(R.plurals.sns_duration_days_full, days.toInt(), days.toInt())
        }

        // Each unit is taken modulo the next larger one, so 5,400,000 ms gives hours 1, minutes
        // 30, seconds 0.
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs) % TimeUnit.DAYS.toHours(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs) % TimeUnit.MINUTES.toSeconds(1)

        // That example shows 01:30 as hours and minutes, 125,000 ms shows 02:05 as minutes and
        // seconds, and anything under one second gives the ended text.
        return when {
            hours > 0 -> context.resources.getString(R.string.sns_vip_settings_remaining_time_countdown, String.format("%02d:%02d", hours, minutes))
            seconds > 0 || minutes > 0 -> context.resources.getString(R.string.sns_vip_settings_remaining_time_countdown, String.format("%02d:%02d", minutes, seconds))
            else -> {
                val locale = Locale.getDefault()
                endedText.uppercase(locale)
            }
        }
    }

}
