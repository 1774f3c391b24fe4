/*
 * Records every delivered event locally and, once started, also emits it into a shared flow whose
 * chunks go to the circuit-breaker writer. start creates the flow and its collector in the given
 * scope, replays stored events, then flushes the store; stop cancels the scope and drops the flow,
 * so later deliveries are only persisted.
 */
package app.delivery

import android.util.Log
import app.model.DomainEvent
import app.repository.AccessTokenRepository
import app.repository.EventStore
import app.session.EventWriter
import app.ui2.bufferChunks
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Service just handles the delivery of events.
 */
class EventDeliveryService(
    private val circuitBreakerEventWriter: EventWriter,
    private val localEventRepository: EventStore,
    private val accessTokenRepository: AccessTokenRepository,
    private val maxWindowSize: Int = 5,
    private val flushInterval: Duration = defaultFlushInterval,
    private val bufferSize: Int = 1000,
) : EventDelivery {

    companion object {

        /**
         * Default flush interval
         */
        val defaultFlushInterval: Duration = Duration.ofSeconds(10)
    }

    private var eventFlow: MutableSharedFlow<DomainEvent>? = null
    private var scope: CoroutineScope? = null

    override suspend fun deliver(event: DomainEvent) {
        // always record currently handled event locally
        localEventRepository.recordEvent(event)
        // Reads the flow under the same lock that start and stop use when they write it.
        val flow = synchronized(this) { eventFlow }
        if (flow == null) {
            Log.w("EventDeliveryService", "EventDeliveryService not started, event persisted locally: type=${event.type}")
            return
        }
        flow.emit(event)
    }

    override fun start(scope: CoroutineScope) {
        synchronized(this) {
            val flow = MutableSharedFlow<DomainEvent>()
            eventFlow = flow
            this.scope = scope
            // Groups events into chunks of at most maxWindowSize, passing bufferSize and
            // flushInterval through, and supplies the access-token validity check as
            // countFlushPredicate.
            flow.bufferChunks<DomainEvent>(
                maxSize = maxWindowSize,
                bufferSize = bufferSize,
                time = flushInterval,
                countFlushPredicate = { accessTokenRepository.isValid() }
            )
                .onEach { events: List<DomainEvent> -> circuitBreakerEventWriter.writeEvents(events) }
                .launchIn(scope)

            // replay locally persisted events, then clear the local store
            scope.launch {
                // A load result other than Success skips the replay, but the store is still
                // flushed below.
                when (val result = localEventRepository.loadEvents()) {
                    is EventStore.LoadResult.Success -> {
                        // wait until the collector has subscribed, so replayed events reach it
                        flow.subscriptionCount.first { it > 0 }
                        // The field is read again on each emit, so once stop clears it, the
                        // remaining replayed events are skipped.
                        result.events.forEach { event -> eventFlow?.emit(event) }
                    }
                }
                localEventRepository.flush()
            }
        }
    }

    override fun stop() {
        synchronized(this) {
            // Cancelling ends the chunking collector and any pending replay, and it cancels the
            // whole scope passed to start, not only the jobs this service launched there.
            this.scope?.cancel("halt event delivery")
            this.scope = null
            this.eventFlow = null
        }
    }
}
