package com.aa.swipe.analytics.trackers.pmApi

import analytics.events.AnalyticsEvent
import analyticsworker.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.EventDataRepo
import com.aa.swipe.analytics.repo.EventRepo
import com.aa.swipe.network.domains.analytics.dto.NotificationEventArguments
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.elvodex.network.id.SessionProvider
import dateformat.DateFormats
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZoneOffset
import java.util.UUID

class PmApiEventTracker(
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    eventAdapter: EventAdapter,
    eventDataRepo: EventDataRepo,
    configRepo: AnalyticsConfigRepo,
    private val scope: DispatcherProvider,
    private val eventRepo: EventRepo,
    private val appIdProvider: SessionProvider,
) : AnalyticsEventTracker(scope, eventDataRepo, configRepo, eventAdapter, analyticWorkerScheduler) {
    override val eventSource: String = "PmApi"

    override suspend fun sendEvent(eventData: AnalyticsEvent) {
        if (eventData.isNotification) {
            // Each notification is posted in its own coroutine on the compute scope and is not
            // awaited, so sendEvent returns before the post finishes and its result is dropped.
            toNotificationItems(listOf(eventData)).forEach { postNotificationItem(it) }
        } else {
            postUserActivityEvents(toUserActivityItems(listOf(eventData)))
        }
    }

    override suspend fun sendEvents(eventData: List<AnalyticsEvent>): Boolean = eventRepo.postActivityEvents(toUserActivityItems(eventData))

    override suspend fun sendNotificationEvents(eventData: List<AnalyticsEvent>): Boolean {
        for (item in toNotificationItems(eventData)) {
            // Stops at the first failed post: earlier items stay sent, later ones are never
            // attempted, and false is returned.
            if (!eventRepo.postNotification(item)) return false
        }
        return true
    }

    fun createEventId(): String = UUID.randomUUID().toString()

    fun toUserActivityItems(eventData: List<AnalyticsEvent>): List<UserActivityEventsPostRequestItem> =
        eventData.map { event ->
            val eventTimeStamp =
                try {
                    // Shifted to UTC before formatting, so 10:00+02:00 is sent as 08:00. A
                    // timestamp that fails to format is sent as null rather than dropping the
                    // event.
                    event.timestamp
                        .withOffsetSameInstant(ZoneOffset.UTC)
                        .format(DateFormats.dateTimeFormatter())
                } catch (e: Exception) {
                    null
                }
            // Sequence numbers follow list order: with the counter at 5, three events get 6, 7 and
            // 8.
            UserActivityEventsPostRequestItem(
                id = createEventId(),
                dateTimeStamp = eventTimeStamp,
                eventKey = buildEventKey(event.eventName, event.eventCategory),
                eventSequenceNumber = ++sequenceCount,
                retryCount = 0,
                attributes = event.attributes,
                eventSource = event.eventSource,
            )
        }

    fun toNotificationItems(eventData: List<AnalyticsEvent>): List<NotificationEventsPostRequestItem> =
        eventData.map { event ->
            val appId = appIdProvider.sessionFlow.value.id
            val appName = appIdProvider.sessionFlow.value.name
            // Notification keys are built from the event name alone, without the category.
            val eventKey = buildEventKey(event.eventName)
            val notificationId = event.attributes[NOTIFICATION_ID]
            val notificationTypeId = event.attributes[NOTIFICATION_TYPE_ID]
            val deepLinkPath = event.attributes[DEEP_LINK_PATH]
            NotificationEventsPostRequestItem(
                appId = appId,
                arguments = NotificationEventArguments(notificationId, deepLinkPath, notificationTypeId),
                eventKey = eventKey,
                appName = appName,
            )
        }

    fun postNotificationItem(item: NotificationEventsPostRequestItem) =
        scope.computeScope.launch {
            eventRepo.postNotification(item)
        }

    suspend fun postUserActivityEvents(items: List<UserActivityEventsPostRequestItem>) {
        withContext(scope.computeContext) {
            eventRepo.postActivityEvents(items)
        }
    }

    companion object {
        /**
         * Held in the companion object, so the counter is shared by every instance and restarts
         * from 0 with the process.
         */
        private var sequenceCount = 0
        const val NOTIFICATION_ID = "notificationId"
        const val DEEP_LINK_PATH = "deepLinkPath"
        const val NOTIFICATION_TYPE_ID = "notification_type_id"
    }
}
