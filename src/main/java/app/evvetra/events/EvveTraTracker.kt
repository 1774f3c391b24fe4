/*
 * Turns string event IDs into analytics events: each tracking call maps the ID through
 * EventIdMapper and passes the built event to the EventTrackingManager, while logMessage skips
 * mapping and only writes the ID to the logger under the EvveTra tag.
 */
package app.evvetra.events

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import logging.Logger
import tracking.TrackingRepository
import java.util.HashMap

internal class EvveTraTracker(
    private val eventTrackingManager: EventTrackingManager,
    private val adapter: EventIdMapper
) : TrackingRepository {

    override fun track(id: String, metadata: Map<String, String>) {
        // IDs the mapper does not recognize are dropped without error, so nothing is sent for
        // them.
        val eventType = adapter.toEventType(id) ?: return
        val name = eventType.name ?: return
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName(name)
                .withData(metadata)
                .setParams(metadata)
                .build()
        )
    }

    override fun trackScreen(id: String) {
        val eventType = adapter.toEventType(id) ?: return
        val name = eventType.name ?: return
        val screenMetadata: MutableMap<String, String> = HashMap()
        // Screen events carry only the original ID under screenId, unlike track, which sends the
        // caller's metadata as both data and params.
        screenMetadata["screenId"] = id
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName(name)
                .withData(screenMetadata)
                .build()
        )
    }

    override fun logMessage(id: String) {
        Logger.log(TAG, id)
    }

    companion object {
        const val TAG = "EvveTra"
    }
}
