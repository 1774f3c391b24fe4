package io.wondrous.sns.data.events.store

import javax.inject.Inject
import javax.inject.Singleton

import nj.b_2
import nj.f_2
import nj.h_2

/**
 * Room-backed store in which every call goes to EventsDao. As a singleton, all callers share one
 * DAO.
 */
@Singleton
class TmgEventsDbDataStore @Inject constructor(private val dao: EventsDao) : TmgEventsDataStore {

    override fun getEvents(userId: String, limit: Int): f_2<List<JsonClientEvent>> = dao.getEvents(userId, limit)

    override fun flushOngoingEvents(userId: String): h_2<Int> = dao.flushOngoing(userId)

    override fun addOrUpdateEvent(event: SnsClientEventEntity): b_2 = dao.addOrUpdateEvent(event)

    override fun removeEvents(uuids: List<String>): h_2<Int> = dao.removeEvents(uuids)

    /**
     * Deletes every user's events. clearEventsForUser limits deletion to one userId.
     */
    override fun clearEvents(): h_2<Int> = dao.deleteAll()

    override fun clearEventsForUser(userId: String): h_2<Int> = dao.deleteForUser(userId)
}
