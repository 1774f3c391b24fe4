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

    private val currentUserStatus: Observable<UserStatus> =
        userApi.currentUserStatus().K()
            .b1(1).q2()
            .A1(io.reactivex.schedulers.Schedulers.io())

    private val eventProcessor: io.reactivex.processors.PublishProcessor<TmgEventBody> = io.reactivex.processors.PublishProcessor.q1<TmgEventBody>()

    private val clientEventsConfig: Observable<ClientEventsConfig> =
        configRepo.clientEventsConfig.K()
            .b1(1).q2()
            .A1(io.reactivex.schedulers.Schedulers.io())
            .N0(Observable.O0())

    private val eventsToProcess: Flowable<TmgEventBody> = clientEventsConfig
        .V1(io.reactivex.BackpressureStrategy.LATEST)
        .W0 { config ->
            if (!config.isEnabled) {
                Flowable.N()
            } else {
                // An empty includeFilter skips the per-schema check. A non-empty one is matched
                // against schema names.
                if (config.includeFilter.isEmpty()) {
                    eventProcessor.T0(io.reactivex.schedulers.Schedulers.computation())
                } else {
                    eventProcessor.T0(io.reactivex.schedulers.Schedulers.computation())
                        .g0 { it.schema.name }
                        .T { grouped ->
                            if (config.includeFilter.contains(grouped.o1())) {
                                grouped
                            } else {
                                grouped.i0().A().L()
                            }
                        }
                }
            }
        }

    private val timedEvents: Flowable<io.reactivex.schedulers.Timed<TmgEventBody>> =
        eventsToProcess.c1(TimeUnit.MILLISECONDS).s0()

    private val mappedEvents: Flowable<SnsClientEventEntity> = currentUserStatus
        .V1(io.reactivex.BackpressureStrategy.LATEST)
        .W0 { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                timedEvents
                    .T0(io.reactivex.schedulers.Schedulers.computation())
                    .p0(io.reactivex.schedulers.Schedulers.computation())
                    .k0 { timedEvent ->
                        val timestamp = Date(timedEvent.a())
                        val event = timedEvent.c()
                        // Ongoing events take their uuid from ongoingEventId, so repeated
                        // emissions of one ongoing event share a uuid. Other events are built
                        // without a uuid or ongoing argument.
                        if (event is TmgOngoingEventBody) {
                            SnsClientEventEntity(
                                userId = userStatus.userId,
                                event = event,
                                timestamp = timestamp,
                                uuid = event.ongoingEventId,
                                ongoing = event.isOngoing
                            )
                        } else {
                            SnsClientEventEntity(userStatus.userId, event, timestamp)
                        }
                    }
            } else {
                Flowable.N()
            }
        }
        .T0(io.reactivex.schedulers.Schedulers.computation())

    val eventsToStorage: io.reactivex.Completable = mappedEvents
        .Y { entity ->
            // log tag, capped at 23 characters
            this.javaClass.simpleName.take(23)
            datastore.addOrUpdateEvent(entity).J(io.reactivex.schedulers.Schedulers.io())
        }

    // Flushes the ongoing events kept in storage for the logged-in user
    @get:JvmName("flushOrphanedEvents")
    val flushedCount: Observable<Int> = currentUserStatus
        .G1 { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                // Only a logged-in user has ongoing events flushed, keyed by their userId.
                datastore.flushOngoingEvents(userStatus.userId)
                    .T(io.reactivex.schedulers.Schedulers.io())
                    .c0()
            } else {
                Maybe.k()
            }
        }

    private val dbEvents: Observable<List<JsonClientEvent>> = currentUserStatus
        .D1 { userStatus ->
            if (userStatus is UserStatus.LoggedIn) {
                clientEventsConfig.D1 { config ->
                    if (!config.isEnabled) {
                        Observable.a0()
                    } else {
                        // Reads at most maxBatchSize stored events, and only for the logged-in
                        // user.
                        datastore.getEvents(userStatus.userId, config.maxBatchSize)
                            .d0 { it.isNotEmpty() }
                            .A1(io.reactivex.schedulers.Schedulers.io())
                    }
                }
            } else {
                Observable.a0()
            }
        }.m1()

    private val enabledConfig = clientEventsConfig.d0 { it.isEnabled }

    private val eventsBatchConstrained: Observable<List<JsonClientEvent>> =
        enabledConfig.D1 { config ->
            val batchBuffer = dbEvents
                .h0 { events -> Observable.x0(events) }
                .I { it.uuid }
                .let { eventsObservable ->
                    if (config.maxIntervalMillis <= 0L) {
                        eventsObservable.Z1(config.maxBatchSize)
                    } else {
                        eventsObservable.b2(
                            config.maxIntervalMillis, TimeUnit.MILLISECONDS, config.maxBatchSize, true
                        )
                    }
                }
                .t0 { it.W1() }

            batchBuffer.d0 { it.isNotEmpty() }
        }

    val eventsBatch: Observable<List<TmgClientEventItem>> =
        eventsBatchConstrained.G0 { dbList ->
            dbList.map { jsonEvent ->
                TmgClientEventItem(
                    schemaName = jsonEvent.schemaName,
                    schemaVersion = jsonEvent.schemaVersion,
                    timestamp = jsonEvent.timestamp.time,
                    eventUuid = jsonEvent.uuid,
                    body = jsonEvent.body
                )
            }
        }

    fun addEvent(event: TmgEventBody) {
        // Events enter the pipeline only here, through the processor shared by the single
        // instance.
        eventProcessor.onNext(event)
    }

    fun handleBatchResponse(
        request: TmgEventsBatchRequest,
        apiResponse: TmgEventsBatchResponse
    ): Single<TmgEventsResults> = Single.i {
        val results = TmgEventsResults(request.events, apiResponse.events)
        // Failed events are removed along with accepted ones, so only events in neither okIds nor
        // errorIds stay stored for a later batch.
        datastore.removeEvents(results.okIds + results.errorIds)
            .q { count ->
                val eventsLoggedCount = apiResponse.eventsLoggedCount
                // A mismatch between removed rows and the server's eventsLoggedCount does not
                // change the results returned.
                if (count != eventsLoggedCount) {
                    // log tag, capped at 23 characters
                    this.javaClass.simpleName.take(23)
                }
            }
            .E { results }
            .T(io.reactivex.schedulers.Schedulers.io())
    }
}
