/*
 * Date and Calendar helpers for comparing days and counting spans. Every Calendar comes from
 * Calendar.getInstance(), so results follow the default time zone and locale. The Date overloads
 * wrap each date in a Calendar and delegate to the Calendar versions.
 */
package io.wondrous.sns.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
object DateUtils {

    /**
     * The pattern has no zone field, so text is formatted and parsed as local time.
     */
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

    @JvmStatic
    fun daysBetween(date1: Date, date2: Date): Int {
        // Counts elapsed milliseconds, not calendar days, and truncates toward zero. For example,
        // 36 hours gives 1 and -36 hours gives -1.
        return TimeUnit.MILLISECONDS.toDays(date1.time - date2.time).toInt()
    }

    fun remainingDaysInMonth(calendar: Calendar): Int {
        // For example, 10 February in a 29-day month gives 19, and the last day of a month gives
        // 0.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic
    fun isToday(date: Date): Boolean {
        return isSameDay(date, Calendar.getInstance().time)
    }

    @JvmStatic
    fun isToday(cal: Calendar): Boolean {
        return isSameDay(cal, Calendar.getInstance())
    }

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // ERA and YEAR are also compared because DAY_OF_YEAR repeats every year.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        return isSameDay(
            Calendar.getInstance().apply { time = date1 },
            Calendar.getInstance().apply { time = date2 }
        )
    }

    @JvmStatic
    fun isConsecutiveDay(date1: Date, date2: Date): Boolean {
        val c1 = Calendar.getInstance()
        c1.time = date1

        val c2 = Calendar.getInstance()
        c2.time = date2

        return isConsecutiveDay(c1, c2)
    }

    @JvmStatic
    fun isConsecutiveDay(cal1: Calendar, cal2: Calendar): Boolean {
        val sameYear = cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR)
        // Order matters, because cal2 must be the later day. Across a year boundary the years
        // differ, so 31 December followed by 1 January gives false.
        val consecutiveDays = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR) == 1
        return sameYear && consecutiveDays
    }

    fun startOfNextDayMillis(cal: Calendar): Long {
        with(cal) {
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return cal.timeInMillis
    }

    fun yearsBetween(date: Date): Int {
        val past = Calendar.getInstance().apply { timeInMillis = date.time }
        val now = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

        // Compares only the year fields. For example, December 2000 against January 2001 gives 1,
        // and abs makes future dates positive too.
        return abs(now[Calendar.YEAR] - past[Calendar.YEAR])
    }
}
