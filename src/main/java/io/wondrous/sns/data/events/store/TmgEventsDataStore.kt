/*
 * Reactive contract for storing client events per user: add or update, read non-ongoing events up
 * to a limit, flush ongoing ones, and remove them.
 */
package io.wondrous.sns.data.events.store

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TmgEventsDataStore {

    fun addOrUpdateEvent(event: SnsClientEventEntity): Completable

    fun getEvents(userId: String, limit: Int): Observable<List<JsonClientEvent>>

    fun flushOngoingEvents(userId: String): Single<Int>

    fun removeEvents(uuids: List<String>): Single<Int>

    fun clearEvents(): Single<Int>

    fun clearEventsForUser(userId: String): Single<Int>

}
