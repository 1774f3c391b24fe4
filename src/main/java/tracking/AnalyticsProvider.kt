/*
 * Exposes an EventTrackingManager, which TrackedAsyncImage fetches through a Hilt entry point.
 */
package tracking

import com.aa.swipe.analytics.domain.EventTrackingManager

interface AnalyticsProvider {
    val tracker: EventTrackingManager
}
