/*
 * Turns published analytics inputs into DomainEvent values and fans them out over one shared flow.
 * publish launches a coroutine that asks the EventFactory for an event, records API-bound events
 * in the EventStore, then emits to the shared flow. Each stream method wraps that flow with a
 * destination filter and shares it in the caller's scope.
 */
package app.events3

import app.model.BrandFeature
import app.model.DomainEvent
import app.repository.EventStore
import app.scope2.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PipelineImpl(
    private val backgroundCoroutineScope: ScopeHolder,
    private val eventsShareFlow: MutableSharedFlow<DomainEvent>,
    private val eventsFactory: EventFactory,
    private val localEventRepository: EventStore,
) : EventPipeline {

    override fun publish(input: AnalyticsEvent) {
        with(backgroundCoroutineScope.scope) {
            // publish returns without waiting for creation, storage or emission.
            launch(coroutineContext) {
                val publishResult = eventsFactory.create(input.type, input.toAttributes())
                when (publishResult) {
                    is EventFactory.CreationResult.Created -> {
                        val event = publishResult.event
                        if (event.destinations.contains(BrandFeature.API)) {
                            // Recording happens before emit, so an API event is stored before any
                            // apiEvents subscriber sees it.
                            localEventRepository.recordEvent(event)
                        }
                        eventsShareFlow.emit(event)
                    }

                    EventFactory.CreationResult.Dropped -> Unit
                }
            }
        }
    }

    override fun apiEvents(scope: CoroutineScope): SharedFlow<DomainEvent> {
        // Each call starts a new eagerly shared collection in the given scope that keeps the last
        // 64 matching events for new subscribers. It runs until that scope is cancelled.
        return eventsShareFlow
            .filter { it.destinations.contains(BrandFeature.API) }
            .shareIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                replay = BUFFER_SIZE,
            )
    }

    override fun brandCallbackEvents(scope: CoroutineScope): SharedFlow<DomainEvent> {
        return BrandCallbackFlow(eventsShareFlow)
            .shareIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                replay = BUFFER_SIZE,
            )
    }

    /**
     * A hand-written filter for BRAND_CALLBACK: each upstream value is passed downstream only when
     * its destinations include that feature.
     */
    private class BrandCallbackFlow(
        private val upstream: Flow<DomainEvent>,
    ) : Flow<DomainEvent> {
        override suspend fun collect(collector: FlowCollector<DomainEvent>) {
            upstream.collect(BrandCallbackCollector(collector))
        }

        private class BrandCallbackCollector(
            private val downstream: FlowCollector<DomainEvent>,
        ) : FlowCollector<DomainEvent> {
            override suspend fun emit(value: DomainEvent) {
                if (value.destinations.contains(BrandFeature.BRAND_CALLBACK)) {
                    downstream.emit(value)
                }
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 64
    }
}
