package com.aa.swipe.analytics.domain

import analytics.builder.AnalyticsEventData
import android.os.SystemClock
import app.analytics.scheduling.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.repo.EventDataRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * The app's single entry point for analytics: hands each event to every tracker that supports its
 * type. The last instance built is also reachable through [getInstance] for code that is not
 * injected.
 */
@Singleton
class EventTrackingManager @Inject constructor(
    private val eventTracker: Set<@JvmSuppressWildcards AnalyticsEventTracker>,
    private val dispatcherProvider: DispatcherProvider,
    private val eventDataRepo: EventDataRepo? = null,
    private val backgroundWorkerScheduler: AnalyticWorkerScheduler? = null,
    private val backUpWorkerScheduler: AnalyticWorkerScheduler? = null,
) {
    init {
        instance = this
        // Off the caller's thread: WorkManager's first use reads the app's work configuration, which the graph builds.
        dispatcherProvider.ioScope.launch { backUpWorkerScheduler?.schedule() }
    }

    /** Events being handed to the trackers; each leaves when its job completes. */
    private val pending = java.util.Collections.synchronizedSet(LinkedHashSet<Job>())

    /** The job completes once every tracker that takes the event has handled it. */
    fun track(event: AnalyticsEventData): Job =
        dispatcherProvider.ioScope.launch {
            eventTracker
                .filter { it.isSupported(event.type) }
                .forEach { it.createEvent(event)?.join() }
        }.also { job ->
            pending += job
            job.invokeOnCompletion { pending -= job }
        }

    /** The jobs of the events not yet handled by every tracker. */
    fun pendingJobs(): List<Job> = synchronized(pending) { pending.toList() }

    /** Completes once the events tracked so far are handled; then the stored ones are uploaded. */
    fun flushJob(): Job = dispatcherProvider.ioScope.launch {
        pendingJobs().joinAll()
        backgroundWorkerScheduler?.schedule()
    }

    /** Each tracker sends the events it has stored (the upload worker's work). */
    suspend fun sendStoredEvents() = eventTracker.forEach { it.sendStoredEvents() }

    fun flush() {
        flushJob()
    }

    /** When the app session began (elapsed realtime), or 0 before the first screen starts. */
    @Volatile
    var sessionStartMillis: Long = 0L
        private set

    /** Called by each screen as it starts; only the first call of the process marks the session start. */
    fun startSession() {
        if (sessionStartMillis == 0L) sessionStartMillis = SystemClock.elapsedRealtime()
    }

    fun track(eventType: String): Job = track(AnalyticsEventData(eventType, emptyMap()))

    fun trackEvent(event: AnalyticsEventData): Job = track(event)

    fun trackEvent(eventType: String): Job = track(eventType)

    fun trackEventName(eventName: String): Job = track(eventName)

    fun record(event: AnalyticsEventData): Job = track(event)

    fun logEvent(event: AnalyticsEventData): Job = track(event)

    companion object {
        @Volatile
        private var instance: EventTrackingManager? = null

        @JvmStatic
        fun getInstance(): EventTrackingManager =
            checkNotNull(instance) { "EventTrackingManager is used before the app graph built it" }
    }
}
