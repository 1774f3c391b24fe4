/*
 * Renders kotlin.time instants as text. Each instant is converted to a java.time instant in the
 * system default zone, then one of three fixed patterns is applied: clock time, weekday and month
 * with time, or a numeric date.
 */
package app.chat.messaging

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Instant
import kotlin.time.toJavaInstant

open class MessageDateFormatter : MessagingDateTimeFormatter {
    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a")
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")

    /**
     * Returns the same clock-time string as formatTime, so the result is never null despite the
     * nullable type.
     */
    override fun formatDateHeader(instant: Instant): String? = formatTime(instant)

    override fun formatTime(instant: Instant): String = timeFormatter.format(instant.toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDateTime())

    /**
     * Full date with clock time, in the system default zone read at call time.
     */
    override fun formatFullDate(instant: Instant): String = dateTimeFormatter.format(instant.toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDateTime())

    override fun formatRelativeDate(instant: Instant): String? = dateFormatter.format(instant.toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDate())
}
