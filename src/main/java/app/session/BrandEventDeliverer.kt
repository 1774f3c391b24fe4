/*
 * Declares a suspending hook that passes one domain event on for delivery.
 */
package app.session

import app.model.DomainEvent

interface BrandEventDeliverer {
    suspend fun deliver(event: DomainEvent)
}
