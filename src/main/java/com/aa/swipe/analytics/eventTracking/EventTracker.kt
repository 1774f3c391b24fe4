/*
 * Base for analytics trackers: subclasses send events, while this class reports which types they
 * accept and resolves the names they send.
 */
package com.aa.swipe.analytics.eventTracking

import android.content.Context
import analytics.events.AnalyticsEvent
import analytics.builder.AnalyticsEventData

abstract class EventTracker @JvmOverloads constructor(val context: Context, private val registeredTypes: List<AnalyticsEvent>, private val eventAdapter: EventAdapter? = null) {
    abstract fun trackEvent(eventData: AnalyticsEventData?)

    fun getEventName(type: AnalyticsEvent, extraData: Map<String, String>?) : String {
        // If there is no adapter, or it returns null, the enum constant's own name is used, for
        // example D7_RETAINED_REGISTRATION.
        return eventAdapter?.getNameForEvent(type, extraData) ?: type.name
    }

    fun isRegistered(type: AnalyticsEvent?) : Boolean {
        return registeredTypes.contains(type)
    }
}
