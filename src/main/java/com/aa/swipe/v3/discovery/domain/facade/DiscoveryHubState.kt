package com.aa.swipe.v3.discovery.domain.facade

/**
 * Result of [DiscoveryFacade.resolveHubState].
 */
sealed class DiscoveryHubState {
    /**
     * Proceed with normal view creation in the deck.
     */
    data object Selected : DiscoveryHubState()

    /**
     * Redirect to DramerenHub instead.
     */
    data object RequiresDramerenHub : DiscoveryHubState()
}
