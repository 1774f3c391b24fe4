package app.repository

import app.model.DomainEvent

/**
 * Receives the events routed to the brand's event callback.
 */
interface BrandEventListener {
    suspend fun onBrandEvent(event: DomainEvent)
}
