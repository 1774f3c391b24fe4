/*
 * Declares how an analytics event is recorded, with its name, id, Unix time, optional address and
 * extra string pairs, and how an error is recorded.
 */
package com.aa.swipe.events.domain

import analytics.events.AnalyticsEvent

interface EventTracker {
    fun trackEvent(
        eventType: AnalyticsEvent,
        eventName: String,
        eventId: String,
        eventDateUnix: Long,
        eventAddress: String?,
        extraDataPairs: Map<String, String>
    )

    fun trackError(eventType: AnalyticsEvent, errorDetails: String)
}
