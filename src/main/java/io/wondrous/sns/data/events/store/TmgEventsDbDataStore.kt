/*
 * Database-backed data store, injected as a singleton, that hands each call straight to EventsDao.
 * The upsert, ongoing filter and deletion rules all come from that DAO.
 */
package io.wondrous.sns.data.events.store

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Singleton
class TmgEventsDbDataStore @Inject constructor(private val dao: EventsDao) : TmgEventsDataStore {

    /**
     * The DAO query skips ongoing rows and caps the list at limit.
     */
    override fun getEvents(userId: String, limit: Int): Observable<List<JsonClientEvent>> = dao.getEvents(userId, limit)

    override fun flushOngoingEvents(userId: String): Single<Int> = dao.flushOngoing(userId)

    override fun addOrUpdateEvent(event: SnsClientEventEntity): Completable = dao.addOrUpdateEvent(event)

    override fun removeEvents(uuids: List<String>): Single<Int> = dao.removeEvents(uuids)

    override fun clearEvents(): Single<Int> = dao.deleteAll()

    override fun clearEventsForUser(userId: String): Single<Int> = dao.deleteForUser(userId)
}
