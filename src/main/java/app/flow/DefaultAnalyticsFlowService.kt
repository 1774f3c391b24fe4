package app.flow

import app.events3.EventPipeline
import app.model.DomainEvent
import app.scope2.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The analytics counterpart of [DefaultMessageFlowService]: while active (the SDK enabled), copies the
 * pipeline's API-bound events into one shared flow. Uploading and brand callbacks are not done here:
 * BrandEventTracker forwards both pipeline streams (to EventDelivery and the brand deliverer) and
 * EventDeliveryService replays the stored events, so a second forwarder would send each event twice.
 * Repeated activate calls keep the running collection.
 */
class DefaultAnalyticsFlowService(
    private val eventPipeline: EventPipeline,
    private val backgroundScope: ScopeHolder,
) : AnalyticsFlowService {
    private val eventsFlow = MutableSharedFlow<DomainEvent>(replay = BUFFER_SIZE)

    // Scope of the running collection; null while inactive.
    private var job: CoroutineScope? = null

    override fun activate() {
        synchronized(this) {
            if (job != null) return
            val scope = backgroundScope.scope
            scope.launch {
                eventPipeline.apiEvents(this).collect { eventsFlow.emit(it) }
            }
            job = scope
        }
    }

    override fun deactivate() {
        synchronized(this) {
            job?.let { backgroundScope.cancel(it) }
            job = null
        }
    }

    fun events(): SharedFlow<DomainEvent> = eventsFlow.asSharedFlow()

    private companion object {
        const val BUFFER_SIZE = 64
    }
}
