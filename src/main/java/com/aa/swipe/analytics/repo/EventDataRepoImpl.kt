/*
 * Stores, counts, reads and deletes each tracker's pending analytics events on the IO context. The
 * configured batch size decides when a save reports a full batch and how many rows one read
 * returns.
 */
package com.aa.swipe.analytics.repo

import analytics.builder.AnalyticsEventData
import analytics.data.AnalyticsEventDao
import app.analytics2.AdditionalInfoEntity
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticEventWithAdditionalInfo
import app.dispatchers.DispatcherProvider
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext

/** [EventDataRepo] over the analytics database: an event row per event, its params as additional info. */
class EventDataRepoImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val eventDao: AnalyticsEventDao,
    private val configRepo: AnalyticsConfigRepo,
) : EventDataRepo {
    override suspend fun saveEvent(source: String, event: AnalyticsEventData, isNotification: Boolean): Boolean =
        withContext(dispatcherProvider.ioContext) {
            // Id 0 leaves the row id to the autoincrement key. The lambda gets that new id and
            // links one info row per param; createdAt is the local time with its offset.
            eventDao.insertEventWithAdditionalInfo(AnalyticEvent(0, event.type, source, OffsetDateTime.now().toString(), isNotification, null)) { eventId ->
                event.params.map { (key, value) -> AdditionalInfoEntity(0, eventId, key, value) }
            }
            // Counts all the source's stored events. With a batch size of 20, the 20th save and
            // each later one return true until a send deletes them.
            eventDao.countEventsBySource(source) >= configRepo.maxBatchSize()
        }

    override suspend fun getEvents(source: String): List<AnalyticEventWithAdditionalInfo> =
        withContext(dispatcherProvider.ioContext) { eventDao.getTopEventsBySource(configRepo.maxBatchSize(), source) }

    override suspend fun deleteEvents(eventIds: List<Long>) =
        withContext(dispatcherProvider.ioContext) { eventDao.deleteEventsByIds(eventIds) }
}
