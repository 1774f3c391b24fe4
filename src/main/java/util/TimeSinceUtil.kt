package util

import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * How long ago a post or comment was made, as the feed shows it: "now" under a minute, then minutes, hours and days
 * ("5m", "3h", "2d"), and the date after a week. No time gives an empty text.
 */
@OptIn(ExperimentalTime::class)
class TimeSinceUtil(private val clock: Clock = Clock.System) {
    fun format(time: Instant?): String {
        if (time == null) return ""
        val since = Duration.between(time.toJavaInstant(), clock.now().toJavaInstant())
        return when {
            since.toMinutes() < 1 -> "now"
            since.toHours() < 1 -> "${since.toMinutes()}m"
            since.toDays() < 1 -> "${since.toHours()}h"
            since.toDays() < 7 -> "${since.toDays()}d"
            else -> DateTimeFormatter.ofPattern("MMM d").format(time.toJavaInstant().atZone(ZoneId.systemDefault()))
        }
    }
}
