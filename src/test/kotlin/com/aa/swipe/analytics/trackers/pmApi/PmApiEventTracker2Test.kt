/*
 * Tests PmApiEventTracker2 as an event adapter. A supported SCREEN_VIEWED event is named with its
 * screenId after a dot, and is named bare when there are no params.
 */
package com.aa.swipe.analytics.trackers.pmApi

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PmApiEventTracker2Test {
    private val adapter = PmApiEventTracker2(listOf(AnalyticsEvent.SCREEN_VIEWED))

    @Test
    fun aBuiltScreenViewIsReportedUnderItsScreen() {
        val event = AnalyticsEventBuilder().setEvent(AnalyticsEvent.SCREEN_VIEWED).setParams(mapOf("screenId" to "Inbox")).build()
        assertEquals("ScreenViewed.Inbox", adapter.toEventName(event.type, event.params))
        assertEquals("ScreenViewed", adapter.toEventName(event.type, null))
        // isSupported takes the lowercase type string. APP_LAUNCH is not in this adapter's list.
        assertEquals(true, adapter.isSupported("screen_viewed"))
        assertEquals(false, adapter.isSupported(AnalyticsEvent.APP_LAUNCH.name))
    }
}
