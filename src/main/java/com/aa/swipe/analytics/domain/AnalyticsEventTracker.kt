package com.aa.swipe.analytics.domain

import analytics.builder.AnalyticsEventData
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job

/**
 * One destination of analytics events (Firebase, the PM API, ...). The [EventAdapter] says which
 * event types this tracker takes and the name it reports each under.
 */
abstract class AnalyticsEventTracker(
    protected val scope: DispatcherProvider,
    private val eventAdapter: EventAdapter,
) {
    /** The tracker's name, stored with each event it takes. */
    abstract val eventSource: String

    fun isSupported(type: String): Boolean = eventAdapter.isSupported(type)

    /** The adapter's name for the type, or the type itself when the adapter has none. */
    fun eventName(type: String, params: Map<String, String>?): String =
        eventAdapter.toEventName(type, params) ?: type

    /** Takes one event; the job, if any, completes when the tracker has handled it. */
    abstract fun createEvent(eventData: AnalyticsEventData?): Job?
}
