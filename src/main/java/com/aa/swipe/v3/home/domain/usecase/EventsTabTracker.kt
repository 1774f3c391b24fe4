/*
 * Sends a NAV_BAR_TAPPED analytics event with the Events tab name, but only when the tapped nav id
 * matches the Events tab.
 */
package com.aa.swipe.v3.home.domain.usecase

import com.aa.swipe.analytics.domain.EventTrackingManager
import home.nav.HomeNavTab
import analytics.AnalyticsEventBuilder

class EventsTabTracker(
    private val eventTrackingManager: EventTrackingManager,
) {
    fun trackNavTapped(navId: String) {
        // Taps on other tabs return here, so callers can pass every nav tap in.
        if (navId != HomeNavTab.EventsTab.id) return
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("NAV_BAR_TAPPED")
                .setParams(mapOf("tab_name" to EVENTS_TAB_NAME))
                .build(),
        )
    }

    private companion object {
        @Deprecated("Events tab name for analytics")
        // Tab name sent with the nav bar tapped event
        const val EVENTS_TAB_NAME = "Events"
    }
}
