/*
 * Sends dimensions interactions through TrackDimensionsEvent into an EventTrackingManager holding
 * one tracker that records each event instead of sending it. An option toggle must become a
 * DIMENSIONS_OPTION_TOGGLED event with string params for the question, the option, the selection
 * count, the answered count and a DimensionsFlow source origin. An interstitial dismissal must
 * report its dismiss method and an Interstitial source origin.
 */
package com.aa.swipe.v3.dimensions.domain

import analytics.builder.AnalyticsEventData
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.aa.swipe.analytics.domain.EventTrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackDimensionsEventTest {
    /**
     * Every scope and context uses Dispatchers.Unconfined, so tracking work runs in the calling
     * thread until its first suspension, and the assertions can follow trackEvent directly.
     */
    private val unconfined = object : DispatcherProvider {
        override val ioScope = CoroutineScope(Dispatchers.Unconfined)
        override val ioContext = Dispatchers.Unconfined
        override val computeScope = ioScope
        override val computeContext = Dispatchers.Unconfined
    }
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<AnalyticsEventData>()
    /**
     * Its adapter names each event by its type and reports every type as supported.
     */
    private val tracker = object : AnalyticsEventTracker(unconfined, object : EventAdapter {
        override fun toEventName(type: String, extraData: Map<String, String>?) = type
        override fun isSupported(type: String) = true
    }) {
        override val eventSource = "test"
        // Records each non-null event and returns null rather than a Job.
        override fun createEvent(eventData: AnalyticsEventData?): Job? {
            eventData?.let { sent += it }
            return null
        }
    }
    private val track = TrackDimensionsEvent(EventTrackingManager(setOf(tracker), unconfined))

    @Test
    fun anOptionTapInTheFlowIsSentWithTheQuestionAndTheAnsweredCount() {
        val question = DimensionsQuestionRef(questionNumber = 2, dimensionId = "drinks", dimensionName = "Drinks")
        // The trailing 3 is the answered count and becomes the dimensionsAnswered param.
        track.trackEvent(DimensionInteraction.OptionToggled(question, "tea", selected = true, selectionCount = 1), 3)

        assertEquals("DIMENSIONS_OPTION_TOGGLED", sent.single().type)
        assertEquals(
            mapOf(
                "questionNumber" to "2", "dimensionId" to "drinks", "dimensionName" to "Drinks",
                "optionId" to "tea", "selected" to "true", "selectionCount" to "1",
                "dimensionsAnswered" to "3", "sourceOrigin" to "DimensionsFlow",
            ),
            sent.single().params,
        )
    }

    @Test
    fun interstitialEventsReportTheInterstitialAsTheirSource() {
        // The answered count here is 0.
        track.trackEvent(DimensionInteraction.InterstitialDismissed(DimensionInteraction.InterstitialDismissMethod.Back), 0)

        // The Back dismiss method is sent as the lowercase string "back".
        assertEquals("back", sent.single().params["dismissMethod"])
        assertEquals("Interstitial", sent.single().params["sourceOrigin"])
    }
}
