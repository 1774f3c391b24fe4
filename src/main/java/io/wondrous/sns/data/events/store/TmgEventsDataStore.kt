package io.wondrous.sns.data.events.store

import nj.b_2
import nj.f_2
import nj.h_2

/**
 * Per-user client event storage. Ongoing events stay out of getEvents until they are flushed.
 */
interface TmgEventsDataStore {

    fun addOrUpdateEvent(event: SnsClientEventEntity): b_2

    fun getEvents(userId: String, limit: Int): f_2<List<JsonClientEvent>>

    fun flushOngoingEvents(userId: String): h_2<Int>

    fun removeEvents(uuids: List<String>): h_2<Int>

    fun clearEvents(): h_2<Int>

    fun clearEventsForUser(userId: String): h_2<Int>

}
