/*
 * Declares one suspending operation that writes a list of domain events.
 */
package app.session

import app.model.DomainEvent

interface EventWriter {
    suspend fun writeEvents(events: List<DomainEvent>)
}
