/*
 * Registers two recording trackers with EventTrackingManager, each wrapping a PmApiEventTracker2
 * adapter that supports a different event. It tracks one APP_LAUNCH event and checks which tracker
 * saw it and under what name.
 */
package com.aa.swipe.analytics.domain

import analytics.AnalyticsEventBuilder
import analytics.builder.AnalyticsEventData
import analytics.events.AnalyticsEvent
import app.dispatchers.DefaultDispatcherProvider
import com.aa.swipe.analytics.trackers.pmApi.PmApiEventTracker2
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTrackingManagerTest {
    private class RecordingTracker(adapter: EventAdapter) :
        AnalyticsEventTracker(DefaultDispatcherProvider(), adapter) {
        val names = mutableListOf<String>()
        override val eventSource = "test"
        override fun createEvent(eventData: AnalyticsEventData?): Job? {
            // eventName goes through the tracker's adapter, so names holds the adapter's name for
            // each received event.
            eventData?.let { names += eventName(it.type, it.params) }
            return null
        }
    }

    @Test
    fun anEventReachesOnlyTheTrackersThatSupportItsType() = runBlocking {
        val pmApi = RecordingTracker(PmApiEventTracker2(listOf(AnalyticsEvent.APP_LAUNCH)))
        val other = RecordingTracker(PmApiEventTracker2(listOf(AnalyticsEvent.AD_SHOWN)))
        val manager = EventTrackingManager(setOf(pmApi, other), DefaultDispatcherProvider())

        // join waits for the dispatched work, because these trackers run on the default
        // dispatchers.
        manager.track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.APP_LAUNCH).build()).join()

        // The adapter names APP_LAUNCH as Launched.
        assertEquals(listOf("Launched"), pmApi.names)
        assertEquals(emptyList<String>(), other.names)
        // Building a manager makes it the instance getInstance returns.
        assertEquals(manager, EventTrackingManager.getInstance())
    }
}
