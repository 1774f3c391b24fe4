/*
 * Turns event-tracking calls into analytics events. Each one is built with AnalyticsEventBuilder,
 * named after the AnalyticsEvent's name, and sent through EventTrackingManager.
 */
package com.aa.swipe.events.domain

import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

class EventLoggerImpl(
    private val eventTrackingManager: EventTrackingManager,
) : EventTracker {
    override fun trackEvent(
        eventType: AnalyticsEvent,
        eventName: String,
        eventId: String,
        eventDateUnix: Long,
        eventAddress: String?,
        extraDataPairs: Map<String, String>,
    ) {
        // The base params are added first, so an extraDataPairs entry with the same key (for
        // example event_name) overrides them. A null address is sent as an empty string.
        val eventData = mapOf(
            "event_name" to eventName,
            "eventid" to eventId,
            "event_date" to eventDateUnix.toString(),
            "event_address" to (eventAddress ?: ""),
        ).plus(extraDataPairs)
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(eventData)
                .build(),
        )
    }

    /**
     * Error events carry only a details param and none of the event fields.
     */
    override fun trackError(eventType: AnalyticsEvent, errorDetails: String) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(mapOf("details" to errorDetails))
                .build(),
        )
    }
}
