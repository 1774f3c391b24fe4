package app.session

import app.event.Event

/**
 * Hands one event to the brand side. Implementations may suspend.
 */
internal interface BrandEventDeliverer {
    suspend fun deliver(event: Event)
}
