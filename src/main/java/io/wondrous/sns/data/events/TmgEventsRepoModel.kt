/*
 * Collects client events passed to addEvent, stores them for the logged-in user, and reads them
 * back in batches for sending. Incoming events pass through the config gate (enabled flag and an
 * include filter on schema event name), are timestamped and turned into storage entities, and
 * eventsToStorage writes them to the datastore. On the read side, stored events are read in
 * chunks, deduplicated by uuid and grouped into batches, and eventsBatch converts each batch into
 * API items. handleBatchResponse then deletes the events a batch request reported on. User status
 * and config are shared, replayed streams that every pipeline here switches on.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.api.tmg.events.request.TmgClientEventItem
import io.wondrous.sns.api.tmg.events.request.TmgEventsBatchRequest
import io.wondrous.sns.api.tmg.events.response.TmgEventsBatchResponse
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.api.tmg.user.UserStatus
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.model.TmgOngoingEventBody
import io.wondrous.sns.data.events.store.JsonClientEvent
import io.wondrous.sns.data.events.store.SnsClientEventEntity
import io.wondrous.sns.data.events.store.TmgEventsDataStore
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Singleton
class TmgEventsRepoModel @Inject constructor(
    private val datastore: TmgEventsDataStore,
    configRepo: ConfigRepository,
    userApi: TmgUserApi
) {

    /**
     * replay(1).refCount() shares one upstream subscription and gives each late subscriber the
     * latest status, while distinctUntilChanged keeps an unchanged status from restarting the
     * switchMaps built on it.
     */
    private val currentUserStatus: Observable<UserStatus> =
        userApi.currentUserStatus().distinctUntilChanged()
            .replay(1).refCount()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * A PublishProcessor is hot, so events added while eventsToStorage has no subscriber are
     * dropped.
     */
    private val eventProcessor: io.reactivex.processors.PublishProcessor<TmgEventBody> = io.reactivex.processors.PublishProcessor.create<TmgEventBody>()

    /**
     * Merging with never() keeps this stream from completing even if the config source completes,
     * so the switchMaps downstream stay alive.
     */
    private val clientEventsConfig: Observable<ClientEventsConfig> =
        configRepo.clientEventsConfig.distinctUntilChanged()
            .replay(1).refCount()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .mergeWith(Observable.never())

    private val eventsToProcess: Flowable<TmgEventBody> = clientEventsConfig
        .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        .switchMap { config ->
            if (!config.isEnabled) {
                // switchMap disposes the previous inner flow, so events added while the config is
                // disabled are not processed.
                Flowable.empty()
            } else {
                if (config.includeFilter.isEmpty()) {
                    eventProcessor.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                } else {
                    // Events are grouped by schema event name, and only groups named in
                    // includeFilter pass; for example, with a filter of {"a"}, events named "b"
                    // are dropped.
                    eventProcessor.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .groupBy { it.getSchema().eventName }
                        .flatMap { grouped ->
                            if (config.includeFilter.contains(grouped.key)) {
                                grouped
                            } else {
                                // A rejected group is still drained rather than left unsubscribed,
                                // so it does not hold back groupBy.
                                grouped.ignoreElements().onErrorComplete().toFlowable()
                            }
                        }
                }
            }
        }

    /**
     * The timestamp is taken when an event passes the filter, and the buffer holds events while
     * the mapping below falls behind.
     */
    private val timedEvents: Flowable<io.reactivex.schedulers.Timed<TmgEventBody>> =
        eventsToProcess.timestamp(TimeUnit.MILLISECONDS).onBackpressureBuffer()

    private val mappedEvents: Flowable<SnsClientEventEntity> = currentUserStatus
        .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        .switchMap { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                timedEvents
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .map { timedEvent ->
                        val timestamp = Date(timedEvent.time())
                        val event = timedEvent.value()
                        // Ongoing events supply their own ongoingEventId as uuid and their
                        // isOngoing flag, while other events leave these to the entity's
                        // constructor defaults.
                        if (event is TmgOngoingEventBody) {
                            SnsClientEventEntity(
                                userId = userStatus.userId,
                                body = event,
                                timestamp = timestamp,
                                uuid = event.ongoingEventId,
                                isOngoing = event.isOngoing
                            )
                        } else {
                            SnsClientEventEntity(userStatus.userId, event, timestamp)
                        }
                    }
            } else {
                Flowable.empty()
            }
        }
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())

    val eventsToStorage: io.reactivex.Completable = mappedEvents
        .flatMapCompletable { entity ->
            // log tag, capped at 23 characters
            this.javaClass.simpleName.take(23)
            // Each write runs on the io scheduler, and flatMapCompletable ends the whole
            // Completable with an error if any write fails.
            datastore.addOrUpdateEvent(entity).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }

    // Flushes the ongoing events kept in storage for the logged-in user
    @get:JvmName("flushOrphanedEvents")
    val flushedCount: Observable<Int> = currentUserStatus
        .switchMapMaybe { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                // Each login status triggers a flush for that user, and a newer status cancels a
                // flush still pending.
                datastore.flushOngoingEvents(userStatus.userId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .toMaybe()
            } else {
                Maybe.empty()
            }
        }

    private val dbEvents: Observable<List<JsonClientEvent>> = currentUserStatus
        .switchMap { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                clientEventsConfig.switchMap { config ->
                    if (!config.isEnabled) {
                        Observable.empty()
                    } else {
                        // The query is limited to maxBatchSize, and empty results are filtered out
                        // so that no empty lists flow into batching.
                        datastore.getEvents(userStatus.userId, config.maxBatchSize)
                            .filter { it.isNotEmpty() }
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    }
                }
            } else {
                Observable.empty()
            }
        }.share()

    private val enabledConfig = clientEventsConfig.filter { it.isEnabled }

    /**
     * distinct(uuid) keeps a stored event that is read again before it is removed from being
     * batched twice; its seen set resets whenever a new enabled config restarts this switchMap.
     */
    private val eventsBatchConstrained: Observable<List<JsonClientEvent>> =
        enabledConfig.switchMap { config ->
            val batchBuffer = dbEvents
                .flatMap { events -> Observable.fromIterable(events) }
                .distinct { it.uuid }
                .let { eventsObservable ->
                    if (config.maxIntervalMillis <= 0L) {
                        // With no interval, a batch closes only after exactly maxBatchSize events.
                        eventsObservable.window(config.maxBatchSize.toLong())
                    } else {
                        // A window closes after maxIntervalMillis or at maxBatchSize events,
                        // whichever comes first, and the timer restarts then; with size 20 and
                        // 5000 ms, 7 events in 5 s form one batch.
                        eventsObservable.window(
                            config.maxIntervalMillis, TimeUnit.MILLISECONDS, config.maxBatchSize.toLong(), true
                        )
                    }
                }
                .flatMapSingle { it.toList() }

            // Time-based windows can close with no events, so empty batches are dropped here.
            batchBuffer.filter { it.isNotEmpty() }
        }

    /**
     * Each stored event's fields map directly to a request item, with its Date turned into epoch
     * milliseconds.
     */
    val eventsBatch: Observable<List<TmgClientEventItem>> =
        eventsBatchConstrained.map { dbList ->
            dbList.map { jsonEvent ->
                TmgClientEventItem(
                    schemaName = jsonEvent.eventName,
                    schemaVersion = jsonEvent.schemaVersion,
                    timestampMillis = jsonEvent.date.time,
                    uuid = jsonEvent.uuid,
                    body = jsonEvent.body
                )
            }
        }

    fun addEvent(event: TmgEventBody) {
        eventProcessor.onNext(event)
    }

    fun handleBatchResponse(
        request: TmgEventsBatchRequest,
        apiResponse: TmgEventsBatchResponse
    ): Single<TmgEventsResults> = Single.defer {
        // Defer builds the results only when the Single is subscribed, and both successful and
        // errored ids are removed, so failed events are not retried from storage.
        val results = TmgEventsResults(request.events, apiResponse.eventErrors)
        datastore.removeEvents(results.successIds + results.errorIds)
            .doOnSuccess { count ->
                val eventsLoggedCount = apiResponse.eventsLoggedCount
                // The emitted value is the results object whether or not the removed count matches
                // the server's logged count.
                if (count != eventsLoggedCount) {
                    // log tag, capped at 23 characters
                    this.javaClass.simpleName.take(23)
                }
            }
            .map { results }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
