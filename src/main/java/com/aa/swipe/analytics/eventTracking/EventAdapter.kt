/*
 * Translates events to tracker-specific names, where null means no mapping.
 */
package com.aa.swipe.analytics.eventTracking

import analytics.events.AnalyticsEvent

interface EventAdapter {
    fun getNameForEvent(type: AnalyticsEvent?, extraData: Map<String, String>?): String?
}
