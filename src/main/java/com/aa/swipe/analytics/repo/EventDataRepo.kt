package com.aa.swipe.analytics.repo

import analytics.builder.AnalyticsEventData
import app.analytics2.AnalyticEventWithAdditionalInfo

/** The local store of the events each tracker (its source) has yet to send. */
interface EventDataRepo {
    /** Stores the event for the source; true when the source's stored events fill a batch. */
    suspend fun saveEvent(source: String, event: AnalyticsEventData, isNotification: Boolean): Boolean

    /** The source's oldest stored events, at most one batch. */
    suspend fun getEvents(source: String): List<AnalyticEventWithAdditionalInfo>

    suspend fun deleteEvents(eventIds: List<Long>)
}
