/*
 * Checks both outcomes of AnalyticsEventBuilder: build joins the event name with every params map
 * given, and it refuses to build without an event.
 */
package analytics

import analytics.builder.AnalyticsEventData
import analytics.events.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsEventBuilderTest {
    @Test
    fun buildsTheNamedEventWithMergedParams() {
        val event = AnalyticsEventBuilder()
            .setEvent(AnalyticsEvent.SCREEN_VIEWED)
            .setParams(mapOf("screenId" to "Home", "origin" to "push"))
            .setParams(mapOf("origin" to "deeplink"))
            .build()
        // The later setParams replaces the shared key (origin becomes deeplink) and keeps
        // screenId, and the event enum is carried by its name.
        assertEquals(AnalyticsEventData("SCREEN_VIEWED", mapOf("screenId" to "Home", "origin" to "deeplink")), event)
    }

    @Test(expected = IllegalStateException::class)
    fun anEventWithoutANameIsRefused() {
        AnalyticsEventBuilder().setParams(mapOf("a" to "b")).build()
    }
}
