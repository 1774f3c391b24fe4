package com.aa.swipe.analytics.domain

import analytics.builder.AnalyticsEventData
import app.analytics.scheduling.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.EventDataRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One destination of analytics events (Firebase, the PM API, ...). The [EventAdapter] says which
 * event types this tracker takes and the name it reports each under. A tracker with an event store
 * keeps its events there while batching is on ([scheduleWork]) and sends them a batch at a time
 * ([sendStoredEvents]) once a batch is full or the upload worker runs.
 */
abstract class AnalyticsEventTracker(
    protected val scope: DispatcherProvider,
    private val eventAdapter: EventAdapter,
    private val eventDataRepo: EventDataRepo? = null,
    private val configRepo: AnalyticsConfigRepo? = null,
    private val analyticWorkerScheduler: AnalyticWorkerScheduler? = null,
) {
    /** The tracker's name, stored with each event it takes. */
    abstract val eventSource: String

    fun isSupported(type: String): Boolean = eventAdapter.isSupported(type)

    /** The adapter's name for the type, or the type itself when the adapter has none. */
    fun eventName(type: String, params: Map<String, String>?): String =
        eventAdapter.toEventName(type, params) ?: type

    /** Takes one event; the job, if any, completes when the tracker has handled it. */
    open fun createEvent(eventData: AnalyticsEventData?): Job? = scheduleWork(eventData)

    /** Sends one event to the tracker's destination; a tracker that stores nothing sends from [createEvent]. */
    open suspend fun sendEvent(eventData: AnalyticsEventData) {}

    open suspend fun sendEvents(eventData: List<AnalyticsEventData>): Boolean {
        eventData.forEach { sendEvent(it) }
        return true
    }

    open suspend fun sendNotificationEvents(eventData: List<AnalyticsEventData>): Boolean = sendEvents(eventData)

    open fun isNotification(eventData: AnalyticsEventData): Boolean = false

    /** Stores the event while batching is on (a full batch schedules the upload), else sends it now. */
    fun scheduleWork(eventData: AnalyticsEventData?): Job? = eventData?.let { event ->
        scope.ioScope.launch {
            if (!configRepo!!.isBatchingEnabled()) {
                sendEvent(event)
            } else if (eventDataRepo!!.saveEvent(eventSource, event, isNotification(event))) {
                analyticWorkerScheduler!!.schedule()
            }
        }
    }

    /** Sends the stored events a batch at a time; a batch that fails stays stored for the next run. */
    suspend fun sendStoredEvents() {
        val repo = eventDataRepo ?: return
        while (true) {
            val batch = repo.getEvents(eventSource)
            if (batch.isEmpty()) return
            val (notifications, events) = batch.partition { it.event.isNotificationEvent }
                .let { (n, e) -> n.map { it.toEventData() } to e.map { it.toEventData() } }
            val sent = (events.isEmpty() || sendEvents(events)) &&
                (notifications.isEmpty() || sendNotificationEvents(notifications))
            if (!sent) return
            repo.deleteEvents(batch.map { it.event.eventId })
        }
    }

    private fun app.analytics2.AnalyticEventWithAdditionalInfo.toEventData() =
        AnalyticsEventData(event.eventType, analyticsAdditionalInfoEntity.associate { it.key to it.value })
}
