/*
 * Turns analytics calls into built events for the shared EventTrackingManager, logging each
 * general event's name after it is handed off. General events run through sendEventWithOrigin,
 * which merges caller data with an optional sourceOrigin key. Funnel steps, SWLY navigation counts
 * and screen views build their own maps with fixed keys instead. Screen views are tracked inside a
 * coroutine on the compute scope, and the caller gets that Job back. Both dependencies are
 * resolved lazily from the application on first use, so the application instance must exist before
 * any event is sent.
 */
package com.elvodex.util

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.swly.SwlyAnalyticsNavCountDisplayHelper
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import funnel.AnalyticsEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger
import dagger.hilt.android.EntryPointAccessors
import app.coroutine.scope.CoroutineScopeProvider

object AnalyticsTracker {

    /**
     * Resolved on first access, not at object load, through a separate entry-point lookup from the
     * one used for scopeManager.
     */
    private val eventTrackingManager: EventTrackingManager by lazy {
        createEventTrackingManager()
    }

    private val scopeManager: CoroutineScopeProvider by lazy {
        createScopeManager()
    }

    private fun createEventTrackingManager() =
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AnalyticsDependencies::class.java,
        ).tracker

    private fun createScopeManager() =
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            AnalyticsDependencies::class.java,
        ).scope

    /**
     * JvmOverloads gives Java callers a version without dataPairs as well as the full one.
     */
    @JvmOverloads
    fun sendEvent(eventType: AnalyticsEvent, dataPairs: Map<String, String>? = null) {
        sendEventWithOrigin(null, eventType, dataPairs)
    }

    @JvmOverloads
    fun sendEventWithOrigin(
        origin: String?,
        eventType: AnalyticsEvent,
        dataPairs: Map<String, String>? = null,
    ) {
        // A LinkedHashMap keeps the caller's key order, with sourceOrigin last when it is added.
        val eventData: MutableMap<String, String?> = LinkedHashMap()
        if (dataPairs != null) {
            eventData.putAll(dataPairs)
        }

        // Set after the caller's data, so a non-null origin replaces any sourceOrigin already in
        // dataPairs; a null origin leaves that entry untouched.
        origin?.let {
            eventData["sourceOrigin"] = it
        }

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .withData(eventData)
                .build(),
        )

        Logger.log("Analytics", "sendAnalyticEvent " + eventType.name)
    }

    /** Sends [action] with [screen] (the caller's screen or tag) as its sourceOrigin. */
    fun trackEvent(screen: String, action: AnalyticsEvent) = sendEventWithOrigin(screen, action)

    fun trackEvent(action: AnalyticsEvent) = sendEvent(action)

    /** Sends the funnel step [type] as a FUNNEL_STEP event. */
    fun trackAnalyticsEvent(type: AnalyticsEventType) = sendFunnelStep(type)

    /**
     * With a null userId the event carries only the origin, because the map stays empty.
     */
    @JvmOverloads
    fun sendEventForUser(origin: String?, eventType: AnalyticsEvent, userId: String? = null) {
        val eventData: MutableMap<String, String> = LinkedHashMap()
        if (userId != null) {
            eventData["PublicUserId"] = userId
        }

        sendEventWithOrigin(origin, eventType, eventData)
    }

    /**
     * Unlike the general path, failures here are caught and logged rather than thrown to the
     * caller.
     */
    @JvmOverloads
    fun sendFunnelStep(
        step: AnalyticsEventType,
        eventType: AnalyticsEvent = AnalyticsEvent.FUNNEL_STEP,
        extraData: Map<String, String?> = emptyMap(),
    ) {
        try {
            val data = HashMap<String, String?>()
            data.putAll(extraData)
            // flow and step are written after extraData, so they replace any entries in extraData
            // with the same keys.
            data["flow"] = step.flow.flowName
            data["step"] = step.stepName

            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName(eventType.name)
                    .withData(data)
                    .build(),
            )
        } catch (t: Exception) {
            // Only the step name and the exception message are logged, and the event is lost.
            Logger.log("Analytics", "sendFunnelStepEvent failed for ${step.stepName}: ${t.message}")
        }
    }

    /**
     * The tag is always stored as sourceOrigin, and the like count is sent in the form
     * formatLikesCount returns.
     */
    fun sendSwlyNavigationEvent(eventType: AnalyticsEvent, swlyLikeCount: Int, tag: String) {
        val swipeNavCount = SwlyAnalyticsNavCountDisplayHelper.formatLikesCount(swlyLikeCount)
        val data = HashMap<String, String?>()
        data["SWLYNavigationCount"] = swipeNavCount
        data["sourceOrigin"] = tag
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .withData(data)
                .build(),
        )
    }

    /**
     * Returns at once with the launched Job; joining it waits for this screen view and, when
     * sendNow is true, for every pending tracker job as well.
     */
    fun trackScreenView(
        userId: String,
        screen: String,
        sourceOrigin: String? = null,
        extraData: Map<String, String?> = emptyMap(),
        sendNow: Boolean = false,
    ): Job {
        return scopeManager.computeScope.launch {
            val data: MutableMap<String, String?> = HashMap()
            data.putAll(extraData)
            // PublicUserId and screenId are written after extraData and replace its entries;
            // sourceOrigin replaces one only when it is non-null.
            data["PublicUserId"] = userId
            data["screenId"] = screen

            sourceOrigin?.let {
                data["sourceOrigin"] = it
            }

            // The same map is passed both as data and as extras, and track returns a Job that can
            // be awaited.
            val job = eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName("SCREEN_VIEWED")
                    .withData(data)
                    .withExtras(data)
                    .build(),
            )

            job.join()

            // Wait for all queued events to be delivered before finishing.
            if (sendNow) {
                eventTrackingManager.pendingJobs().joinAll()
            }
        }
    }
}
