/*
 * Sends analytics events to Firebase Analytics on top of the shared tracker base class.
 * createEvent passes the data to the inherited scheduleWork. sendEvent forwards to sendToFirebase,
 * which skips unsupported types. For the others it copies the parameters into a Bundle as strings,
 * drops listed keys, renames screenId, and logs the event under the inherited eventName.
 */
package com.aa.swipe.analytics.trackers.firebase

import android.os.Bundle
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Job
import app.analytics.scheduling.AnalyticWorkerScheduler
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.EventDataRepo
import analytics.builder.AnalyticsEventData
import app.dispatchers.DispatcherProvider

class FirebaseEventTracker(
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    eventAdapter: EventAdapter,
    eventDataRepo: EventDataRepo,
    configRepo: AnalyticsConfigRepo,
    scope: DispatcherProvider,
) : AnalyticsEventTracker(
    scope = scope,
    eventDataRepo = eventDataRepo,
    configRepo = configRepo,
    eventAdapter = eventAdapter,
    analyticWorkerScheduler = analyticWorkerScheduler
) {

    companion object {

        // Param keys that are never sent to GA4.
        private val DROPPED_GA4_PARAM_KEYS = setOf("PublicUserId")
    }

    override val eventSource: String = "Firebase"

    /**
     * eventData may be null here, unlike sendEvent. The Job, or null, is whatever scheduleWork
     * returns.
     */
    override fun createEvent(eventData: AnalyticsEventData?): Job? = scheduleWork(
        eventData = eventData
    )

    override suspend fun sendEvent(eventData: AnalyticsEventData) = sendToFirebase(eventData)

    suspend fun sendToFirebase(eventData: AnalyticsEventData) {
        // An unsupported type returns before anything is built or logged.
        if (!isSupported(eventData.type)) return

        val bundle = Bundle().apply {
            // For example, {"PublicUserId":"u1","screenId":"home","k":"v"} becomes a bundle of
            // screen_name = "home" and k = "v".
            eventData.params.forEach { (key, value) ->
                if (key !in DROPPED_GA4_PARAM_KEYS) {
                    // screenId is sent as screen_name.
                    val outKey = if (key == "screenId") "screen_name" else key
                    putString(outKey, value)
                }
            }
        }
        // The name is computed from the raw params, before PublicUserId is dropped and before
        // screenId is renamed.
        com.google.firebase.Firebase.analytics.logEvent(
            eventName(
                eventData.type,
                eventData.params
            ),
            bundle
        )
    }
}
