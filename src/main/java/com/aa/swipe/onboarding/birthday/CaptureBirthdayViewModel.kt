/*
 * Holds a date as eight separately entered digit strings (two for day, two for month, four for
 * year) and turns them into numbers and a Date. The day, month and year getters each pass their
 * digits to combineDigits, which yields 0 when any digit is missing or not a number. Because of
 * that, isDateValid rejects partial input, and getDateOfBirth builds a local-midnight Date from
 * whatever values are combined.
 */
package com.aa.swipe.onboarding.birthday

import com.aa.swipe.core.viewModel.BaseViewModel
import java.util.Calendar
import java.util.Date

class CaptureBirthdayViewModel : BaseViewModel() {
    /**
     * Each field holds one entered character as text and stays null until set.
     */
    var day1: String? = null
    var day2: String? = null
    var month1: String? = null
    var month2: String? = null
    var year1: String? = null
    var year2: String? = null
    var year3: String? = null
    var year4: String? = null

    // Single digit values are -1 when unset or not a number
    val month1Int: Int
        get() = month1?.toIntOrNull() ?: -1

    val month2Int: Int
        get() = month2?.toIntOrNull() ?: -1

    val month: Int
        get() = combineDigits(0, month1, month2)

    val year1Int: Int
        get() = year1?.toIntOrNull() ?: -1

    val year2Int: Int
        get() = year2?.toIntOrNull() ?: -1

    val year3Int: Int
        get() = year3?.toIntOrNull() ?: -1

    val year: Int
        get() = combineDigits(0, year1, year2, year3, year4)

    // Joins single digits into a number; returns fallback if any digit is missing or not a number
    fun combineDigits(fallback: Int, vararg values: String?): Int {
        var multiplier = 1
        var total = 0
        // Walks from the last digit so each earlier digit gets ten times the weight:
        // "1","9","9","0" gives 0 + 90 + 900 + 1000 = 1990.
        for (value in values.reversed()) {
            val int = value?.toIntOrNull() ?: return fallback
            total += int * multiplier
            multiplier *= 10
        }
        return total
    }

    val day1Int: Int
        get() = day1?.toIntOrNull() ?: -1

    val day2Int: Int
        get() = day2?.toIntOrNull() ?: -1

    val day: Int
        get() = combineDigits(0, day1, day2)

    /**
     * Uses the default time zone, and clearing the milliseconds makes two calls with the same
     * digits return equal Dates.
     */
    fun getDateOfBirth(): Date {
        with(Calendar.getInstance()) {
            // Calendar months are zero-based
            set(year, month - 1, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
            return time
        }
    }

    /**
     * Any missing digit, or a year of 1900 or less, fails this check.
     */
    val isDateValid: Boolean
        get() = month > 0 && day > 0 && year > 1900
}
