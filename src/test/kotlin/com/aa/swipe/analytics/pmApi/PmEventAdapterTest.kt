/*
 * Checks that PmEventAdapter puts the PAGE_IDENTIFIER param into the intro-page event name, falls
 * back to 1 when the param is missing, and returns null for a null type.
 */
package com.aa.swipe.analytics.pmApi

import analytics.AnalyticsKeys
import analytics.events.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PmEventAdapterTest {
    @Test
    fun introPageEventsCarryTheirPageNumberDefaultingToOne() {
        val adapter = PmEventAdapter()
        val type = AnalyticsEvent.LIVESTREAM_INTRO_PAGE_DISPLAYED
        assertEquals("LiveStreamIntroPage3Displayed", adapter.getNameForEvent(type, mapOf(AnalyticsKeys.PAGE_IDENTIFIER to "3")))
        assertEquals("LiveStreamIntroPage1Displayed", adapter.getNameForEvent(type, emptyMap()))
        assertEquals(null, adapter.getNameForEvent(null, null))
    }
}
