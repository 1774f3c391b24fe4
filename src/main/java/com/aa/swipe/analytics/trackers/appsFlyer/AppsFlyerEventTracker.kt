/*
 * Sends events to AppsFlyer. The adapter given to the base tracker is built from the same
 * allow-list, so the base `isSupported` and `eventName` agree with `trackEvent`. `createEvent`
 * launches `trackEvent` on the IO scope instead of the base store-or-send path. Both public
 * senders end in `send`, which checks the compliance switch on every call.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import android.content.Context
import analytics.builder.AnalyticsEventData
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.eventTracking.EventAdapter
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.appsflyer.AppsFlyerLib
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends events to AppsFlyer while the data-collection policy allows it. [trackEvent] takes only
 * the [validEvents] allow-list, named by [eventTransformer]; [track] sends a named event as is.
 */
class AppsFlyerEventTracker(
    private val context: Context,
    private val validEvents: List<AnalyticsEvent>,
    private val eventTransformer: EventAdapter,
    private val complianceManager: TrackingComplianceManager,
    scope: DispatcherProvider,
) : AnalyticsEventTracker(scope, object : com.aa.swipe.analytics.domain.EventAdapter {
    /**
     * A type outside the allow-list gives null here, so the base `eventName` falls back to the raw
     * type.
     */
    override fun toEventName(type: String, extraData: Map<String, String>?): String? =
        validEvents.firstOrNull { it.name == type }?.let { eventTransformer.getNameForEvent(it, extraData) }

    override fun isSupported(type: String): Boolean = validEvents.any { it.name == type }
}) {
    override val eventSource: String = "AppsFlyer"

    // This skips `scheduleWork`, so AppsFlyer events are never stored or batched, even while
    // batching is on.
    override fun createEvent(eventData: AnalyticsEventData?): Job? = scope.ioScope.launch { trackEvent(eventData) }

    fun trackEvent(eventData: AnalyticsEventData?) {
        val type = validEvents.firstOrNull { it.name == eventData?.type } ?: return
        // When the transformer gives no name, the allow-listed constant's own name is sent. Null
        // params become an empty map.
        send(eventTransformer.getNameForEvent(type, eventData?.params) ?: type.name, eventData?.params.orEmpty())
    }

    // There is no allow-list check here: the caller's type string becomes the AppsFlyer event name
    // unchanged.
    fun track(eventData: AnalyticsEventData) = send(eventData.type, eventData.params)

    private fun send(name: String, params: Map<String, String>) {
        // Events that arrive while AppsFlyer is disabled are dropped, not kept for later.
        if (!TrackingComplianceManager.isAppsflyerEnabled()) return
        AppsFlyerLib.getInstance().logEvent(context, name, params)
    }
}
