/*
 * Chooses the destinations an event type is routed to.
 */
package app.events3

import app.model.BrandFeature

interface RoutingPolicy {
    fun destinationsFor(eventType: String): Set<BrandFeature>
}
