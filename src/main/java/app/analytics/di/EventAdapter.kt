/*
 * Contract for turning an event id into an AnalyticsEvent, or null.
 */
package app.analytics.di

import analytics.events.AnalyticsEvent

interface EventAdapter {
    fun mapEvent(id: String): AnalyticsEvent?
}
