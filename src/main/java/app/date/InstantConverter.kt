package app.date

import java.util.Date
import kotlin.time.Instant

/**
 * Utility class for converting between Kotlin's [Instant] and [Date].
 */
object InstantConverter {

    /**
     * Converts this Kotlin [Instant] to a [Date]
     *
     * @return A Date object representing the same point in time
     */
    fun Instant.toDate(): Date {
        // Date holds whole milliseconds, so any precision finer than a millisecond is dropped.
        return Date(toEpochMilliseconds())
    }

    /**
     * Parses this ISO 8601 string to a Kotlin [Instant]
     * Uses Kotlin's standard library Instant.parse()
     *
     * @return An Instant object, or null if parsing fails
     */
    fun String.parseInstant(): Instant? {
        // Any parse failure, including an empty or malformed string, returns null instead of
        // throwing.
        return try {
            Instant.parse(this)
        } catch (e: Throwable) {
            null
        }
    }
}
