/*
 * Checks the birthday digit filters by feeding one typed digit into an empty field. A blocked
 * digit is replaced by an empty string. An allowed digit returns null, which for an InputFilter
 * keeps the input as typed.
 */
package com.aa.swipe.onboarding.birthday

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateFiltersTest {
    /**
     * Calls filter the way the framework would for one insertion at position 0 of an empty field.
     */
    private fun typed(filter: android.text.InputFilter, digit: String) =
        filter.filter(digit, 0, digit.length, SpannableStringBuilder(), 0, 0)

    @Test
    fun firstMonthDigitTakesOnlyZeroOrOne() {
        // The month's first digit: 2-9 are dropped, 0 and 1 are kept as typed.
        assertEquals("", typed(DateFilters.filterBlock2To9, "5"))
        assertNull(typed(DateFilters.filterBlock2To9, "1"))
        assertNull(typed(DateFilters.filterBlock2To9, "0"))
    }

    @Test
    fun firstDayDigitTakesOnlyOneOrTwo() {
        // For a day's first digit, 0 and 3 are dropped and 2 is kept.
        assertEquals("", typed(DateFilters.filterBlock3To9And0, "0"))
        assertEquals("", typed(DateFilters.filterBlock3To9And0, "3"))
        assertNull(typed(DateFilters.filterBlock3To9And0, "2"))
    }
}
