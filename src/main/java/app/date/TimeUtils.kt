/*
 * Parses UTC timestamps of the form yyyy-MM-dd'T'HH:mm:ss'Z' into Date values, either throwing or
 * returning null on failure, and reports the device's standard offset from UTC in whole hours. The
 * two parsers use format instances held once by the object and reused on every call.
 */
package app.date

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeUtils {

    private val UTC_DF: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val TAG: String = TimeUtils::class.java.simpleName

    const val PATTERN_MMM_D: String = "MMM d"
    const val ONE_HOUR_MILLIES: Long = 60 * 60 * 1000L
    const val TWENTY_FOUR_HOURS_MILLIES: Long = 24 * 60 * 60 * 1000L

    /**
     * Uses the default zone's raw offset, so daylight saving is ignored, and the conversion
     * truncates: +5:30 (19,800,000 ms) yields 5.
     */
    fun getTimeZoneOffsetHours(): Int {
        val tz = GregorianCalendar()
        val offset = tz.timeZone.rawOffset
        return TimeUnit.HOURS.convert(offset.toLong(), TimeUnit.MILLISECONDS)
            .toInt()
    }

    @Throws(ParseException::class)
    fun parseUtc(utcDate: String): Date? {
        return UTC_DF.parse(utcDate)
    }

    fun parseUtcLenient(utcDate: String?): Date? {
        val format: DateFormat = UTC_FORMAT
        // UTC_FORMAT is built without a time zone, so UTC is set here before each parse; any
        // exception during parsing makes the result null.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(utcDate)
        } catch (error: Exception) {
            error.message
            null
        }
    }

    private val UTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    private val TOPSPOT_UTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    private val RTN_UTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.US)
}
