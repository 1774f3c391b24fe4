/*
 * Declares storage for domain events with suspending record, delete by UUID, flush and load, plus
 * a non-suspending clear.
 */
package app.repository

import app.model.DomainEvent
import java.util.UUID

interface EventStore {
    sealed interface LoadResult {
        data class Success(val events: List<DomainEvent>) : LoadResult
    }

    suspend fun recordEvent(event: DomainEvent)

    suspend fun deleteEvent(id: UUID)

    suspend fun flush()

    fun clear()

    suspend fun loadEvents(): LoadResult
}
