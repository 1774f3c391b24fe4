/*
 * Declares event creation that yields either a Created event or a Dropped marker, never null.
 */
package app.events3

import app.model.DomainEvent

interface EventFactory {

    sealed interface CreationResult {
        data class Created(val event: DomainEvent) : CreationResult
        object Dropped : CreationResult
    }

    fun create(
        eventType: String,
        data: Map<String, String>,
    ): CreationResult

}
