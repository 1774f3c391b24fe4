/*
 * Routes tracking and lifecycle callbacks to EventTrackingManager by resolving each id through the
 * injected adapters and building an event with stringified metadata.
 */
package app.analytics.di

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

internal class EventTracker(
    private val eventTrackingManager: EventTrackingManager,
    private val adapters: Set<EventAdapter>
) : app.analytics.EventTracker {

    override fun track(id: String, metadata: Map<String, Any>) {
        dispatchEvent(id, metadata)
    }

    /**
     * Shown, hidden and recorded callbacks pass no metadata, so onShown("x") and onHidden("x")
     * produce identical events.
     */
    override fun onShown(id: String) {
        dispatchEvent(id)
    }

    override fun onHidden(id: String) {
        dispatchEvent(id)
    }

    override fun onOpened(id: String, metadata: Map<String, Any>) {
        dispatchEvent(id, metadata)
    }

    override fun onClosed(id: String, metadata: Map<String, Any>) {
        dispatchEvent(id, metadata)
    }

    override fun recordEvent(id: String) {
        dispatchEvent(id)
    }

    // Sends the event of the first adapter that knows the id; unknown ids are ignored.
    fun dispatchEvent(id: String, metadata: Map<String, Any> = emptyMap()) {
        // Adapters are asked in the Set's iteration order; if two map the same id, the first one
        // wins.
        val event = adapters.firstNotNullOfOrNull { it.mapEvent(id) } ?: return

        eventTrackingManager.track(
            event.name.let {
                // The reported name is the AnalyticsEvent's name, not the incoming id.
                AnalyticsEventBuilder()
                    .setName(it)
                    .setParams(metadata.stringifyMetadata())
                    .build()
            }
        )
    }

    /**
     * Converts each value with toString, so 3 becomes "3"; keys are unchanged.
     */
    fun Map<String, Any>.stringifyMetadata(): Map<String, String> = mapValues { it.value.toString() }
}
