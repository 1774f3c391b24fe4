/*
 * Turns an end time in epoch milliseconds into a localized string for the time left, using the
 * largest nonzero unit.
 */
package io.wondrous.sns.challenges.utils

import android.content.Context
import resources.SnsChallengesStrings
import java.util.concurrent.TimeUnit

object Utils {

    fun formatTimeLeft(context: Context, endTime: Long): CharSequence {
        val currentTime = System.currentTimeMillis()
        val diffMillis = endTime - currentTime

        val days = TimeUnit.MILLISECONDS.toDays(diffMillis)
        // Every unit after days is the remainder within the next larger unit, so 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second.
        val hours = TimeUnit.MILLISECONDS.toHours(diffMillis) % TimeUnit.DAYS.toHours(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis) % TimeUnit.MINUTES.toSeconds(1)

        // Days are shown alone, so 1 day 5 hours shows only days. Hours and minutes appear
        // together only when both are nonzero. An end time that has passed, or is under one second
        // away, falls through to the complete string.
        return when {
            days > 0 -> context.getString(SnsChallengesStrings.sns_challenges_time_left_days, days)
            hours > 0 && minutes > 0 -> context.getString(SnsChallengesStrings.sns_challenges_time_left_hours_and_minutes, hours, minutes)
            hours > 0 -> context.getString(SnsChallengesStrings.sns_challenges_time_left_hours, hours)
            minutes > 0 -> context.getString(SnsChallengesStrings.sns_challenges_time_left_minutes, minutes)
            seconds > 0 -> context.getString(SnsChallengesStrings.sns_challenges_time_left_seconds, seconds)
            else -> context.getString(SnsChallengesStrings.sns_complete)
        }
    }
}
