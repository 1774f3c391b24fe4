/*
 * Exposes the internal EventTracker as the public app.analytics.EventTracker type through a
 * companion creation function.
 */
package app.analytics.di

import com.aa.swipe.analytics.domain.EventTrackingManager

abstract class EventTrackerFactory {
    companion object {
        fun create(eventTrackingManager: EventTrackingManager, adapters: Set<EventAdapter>): app.analytics.EventTracker {
            return EventTracker(eventTrackingManager, adapters)
        }
    }
}
