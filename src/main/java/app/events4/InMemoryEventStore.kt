package app.events4

import app.model.DomainEvent
import app.repository.EventStore
import app.core.Clock2
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration

/**
 * In-memory [EventStore] keyed by event ID.
 *
 * Events older than [RETENTION_PERIOD] are removed in [flush].
 */
internal class InMemoryEventStore(
    private val nowFactory: Clock2,
) : EventStore {

    private val events = ConcurrentHashMap<UUID, DomainEvent>()

    override suspend fun deleteEvent(id: UUID) {
        events.remove(id)
    }

    override suspend fun recordEvent(event: DomainEvent) {
        // A second event with the same ID replaces the first.
        events[event.id] = event
    }

    /**
     * Returns a copy, so later writes do not change the loaded list.
     */
    override suspend fun loadEvents(): EventStore.LoadResult =
        EventStore.LoadResult.Success(events.values.toList())

    override suspend fun flush() {
        val cutoff = nowFactory.now().minus(RETENTION_PERIOD.toJavaDuration())
        // The comparison is strict. With a 48-hour window, an event generated exactly 48 hours
        // before now is kept.
        events.entries.removeIf { (_, request) ->
            request.generatedAt.isBefore(cutoff)
        }
    }

    override fun clear() {
        events.clear()
    }

    companion object {

        /**
         * Retention window. Events generated before now minus this period are
         * removed in [flush].
         */
        val RETENTION_PERIOD: Duration = 48.hours
    }
}
