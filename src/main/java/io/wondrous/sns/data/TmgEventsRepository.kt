package io.wondrous.sns.data

import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.api.tmg.events.TmgEventsApi
import io.wondrous.sns.api.tmg.events.request.TmgEventsBatchRequest
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.events.TmgEventsRepoModel
import io.wondrous.sns.data.events.model.TmgEventBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The client events of the live module (no file held this class; written from EventsRepository and
 * TmgEventsRepoModel): tracked events go to the model, which stores them per signed-in user and
 * batches them; each batch is sent to the events API and the model settles the stored events with
 * the answer (sent and refused ones removed, the rest kept for a later batch). A batch that fails to
 * send stays stored.
 */
@Singleton
class TmgEventsRepository @Inject constructor(
    private val model: TmgEventsRepoModel,
    private val api: TmgEventsApi,
) : EventsRepository {

    private val disposables = CompositeDisposable()

    init {
        disposables.add(model.eventsToStorage.onErrorComplete().subscribe())
        disposables.add(model.flushedCount.subscribe({}, {}))
        disposables.add(model.eventsBatch
            .concatMapMaybe { items ->
                val request = TmgEventsBatchRequest(items)
                api.sendBatch(request).flatMap { model.handleBatchResponse(request, it) }.toMaybe().onErrorComplete()
            }
            .subscribe({}, {}))
    }

    override fun trackEvent(event: TmgEventBody) = model.addEvent(event)
}
