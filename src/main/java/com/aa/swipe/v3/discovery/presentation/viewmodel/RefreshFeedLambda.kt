package com.aa.swipe.v3.discovery.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class RefreshFeedLambda(
    private val viewModel: DiscoveryViewModel,
) {
    /**
     * Reloads initial profiles through discoveryFacade and suspends until that call returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.discoveryFacade.loadInitialProfiles()
    }
}
