/*
 * Sends analytics events to a backend through the event repository, routing each event as either a
 * notification event (its params contain a notificationId key) or a user-activity event. Activity
 * items get a fresh UUID, the current UTC time and a number from a sequence counter shared by
 * every instance. Notification items take ids from the current session value plus three event
 * params. For a single event, a notification item is posted on a launched coroutine that is not
 * awaited, while activity items are posted in the compute context. The batch methods return the
 * repository's success result.
 */
package com.aa.swipe.analytics.trackers.pmApi

import analytics.builder.AnalyticsEventData
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.domain.EventAdapter
import com.aa.swipe.analytics.repo.EventRepo
import app.analytics.scheduling.AnalyticWorkerScheduler
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.EventDataRepo
import com.aa.swipe.network.domains.analytics.dto.NotificationEventArguments
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.elvodex.network.id.SessionProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

class PmApiEventTracker(
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    eventAdapter: EventAdapter,
    eventDataRepo: EventDataRepo,
    configRepo: AnalyticsConfigRepo,
    scope: DispatcherProvider,
    private val eventRepo: EventRepo,
    private val appIdProvider: SessionProvider,
) : AnalyticsEventTracker(scope, eventAdapter, eventDataRepo, configRepo, analyticWorkerScheduler) {
    override val eventSource: String = "PmApi"

    /**
     * Only the presence of the key decides the route, so a notificationId param mapped to null
     * still counts as a notification.
     */
    override fun isNotification(eventData: AnalyticsEventData): Boolean = eventData.params.containsKey(NOTIFICATION_ID)

    override suspend fun sendEvent(eventData: AnalyticsEventData) {
        if (isNotification(eventData)) {
            // Each item gets its own launched post, so sendEvent returns before the post finishes
            // and never sees its result.
            toNotificationItems(listOf(eventData)).forEach { postNotificationItem(it) }
        } else {
            postUserActivityEvents(toUserActivityItems(listOf(eventData)))
        }
    }

    override suspend fun sendEvents(eventData: List<AnalyticsEventData>): Boolean = eventRepo.postActivityEvents(toUserActivityItems(eventData))

    /**
     * Items are posted one at a time and the loop stops at the first failure, so items already
     * posted stay posted. An empty list returns true.
     */
    override suspend fun sendNotificationEvents(eventData: List<AnalyticsEventData>): Boolean {
        for (item in toNotificationItems(eventData)) {
            if (!eventRepo.postNotification(item)) return false
        }
        return true
    }

    fun createEventId(): String = UUID.randomUUID().toString()

    fun toUserActivityItems(eventData: List<AnalyticsEventData>): List<UserActivityEventsPostRequestItem> =
        eventData.map { event ->
            val eventTimeStamp =
                try {
                    OffsetDateTime.now()
                        .withOffsetSameInstant(ZoneOffset.UTC)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    // If getting or formatting the time throws, the event is still built, only
                    // with a null date.
                    null
                }
            // Because ++sequenceCount increments before it is read, the first item in a process
            // gets 1 and later items get 2, 3 and so on across all trackers.
            UserActivityEventsPostRequestItem(
                eventId = createEventId(),
                eventDate = eventTimeStamp,
                sourceDescription = eventName(event.type, event.params),
                sequence = ++sequenceCount,
                metaData = event.params,
                sourceName = eventSource,
            )
        }

    fun toNotificationItems(eventData: List<AnalyticsEventData>): List<NotificationEventsPostRequestItem> =
        eventData.map { event ->
            val appId = appIdProvider.getSessionFlow().value.adId
            // The session snapshot is read again for each event. advertiserId is filled from adId
            // and vendorId from deviceId.
            val appName = appIdProvider.getSessionFlow().value.deviceId
            val eventKey = eventName(event.type, event.params)
            // A missing param yields null for that argument rather than failing.
            val notificationId = event.params[NOTIFICATION_ID]
            val notificationTypeId = event.params[NOTIFICATION_TYPE_ID]
            val deepLinkPath = event.params[DEEP_LINK_PATH]
            NotificationEventsPostRequestItem(
                advertiserId = appId,
                eventArguments = NotificationEventArguments(notificationId, deepLinkPath, notificationTypeId),
                eventType = eventKey,
                vendorId = appName,
            )
        }

    /**
     * The launched Job is returned, and the Boolean result of the post is discarded.
     */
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
         * Because it lives in the companion, the counter is shared by every tracker instance and
         * restarts at 0 only when the process restarts.
         */
        private var sequenceCount = 0
        const val NOTIFICATION_ID = "notificationId"
        const val DEEP_LINK_PATH = "deepLinkPath"
        const val NOTIFICATION_TYPE_ID = "notification_type_id"
    }
}
