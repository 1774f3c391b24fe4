/*
 * Sends an analytics event through the shared tracking manager, carrying where the notification
 * came from, its tracking id and, when given, its type id.
 */
package com.aa.swipe.push

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import java.util.HashMap

object NotificationEventHandler {
    fun logEvent(
        eventType: AnalyticsEvent,
        source: NotificationSource,
        trackingId: String?,
        typeId: String? = null
    ) {
        val param = HashMap<String, String>().apply {
            put("source", source.value)
            // A null tracking id is sent as an empty string, while a null typeId leaves out the
            // typeId key entirely.
            put("trackingId", trackingId ?: "")
            typeId?.let { put("typeId", it) }
        }
        val event = AnalyticsEventBuilder().setEvent(eventType).setParams(param).build()
        EventTrackingManager.getInstance().track(event)
    }

    /**
     * value is the string sent under the "source" parameter.
     */
    enum class NotificationSource(val value: String) {
        LOCAL("Local"), PUSH("Push");
    }
}
