package com.aa.swipe.util

import java.time.Duration
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object TimeUtil {
    const val ONE_SECOND: Long = 1000

    @JvmStatic
    fun formatCountdown(remainingTime: Long): String? {
        var result: String? = null
        // Zero or negative time gives null, not "00:00".
        if (remainingTime > 0) {
            // Minutes are not capped at 60. For example, 3,725,000 ms is 3725 s, giving 62 min and
            // 3725 - 3720 = 5 s, so "62:05".
            result = String.format(
                "%1\$02d:%2\$02d",
                TimeUnit.MILLISECONDS.toMinutes(remainingTime),
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                )
            )
        }
        return result
    }

    /**
     * Hours between the start of the day of the given time and the start of today.
     *
     * @param timestamp time to compare, in epoch milliseconds
     * @return total time in hours
     */
    @JvmStatic
    fun calendarHoursSince(timestamp: Long): Int {
        // Both times are cut to midnight in the default time zone, so the result is normally a
        // multiple of 24. A daylight-saving change in between gives 23 or 25 more or less. A
        // future timestamp gives a negative value.
        val then = Calendar.getInstance()
        then.timeInMillis = timestamp
        then[Calendar.HOUR_OF_DAY] = 0
        then[Calendar.MINUTE] = 0
        then[Calendar.SECOND] = 0
        then[Calendar.MILLISECOND] = 0
        val now = Calendar.getInstance()
        now.timeInMillis = Date().time
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        // 60 * 60 * 1000 = 3,600,000 ms per hour, computed in Long. The division truncates.
        return ((now.timeInMillis - then.timeInMillis) / (60 * 60 * ONE_SECOND)).toInt()
    }

    /**
     * time elapsed in hours.
     *
     * @param timestamp start time, in epoch milliseconds
     * @return time elapsed in hours.
     */
    @JvmStatic
    fun hoursElapsedSince(timestamp: Long): Int {
        val now = Instant.now()
        // toHours truncates, so 90 minutes gives 1. A future timestamp gives a negative value.
        val diff = Duration.between(Instant.ofEpochMilli(timestamp), now)
        return diff.toHours().toInt()
    }
}
