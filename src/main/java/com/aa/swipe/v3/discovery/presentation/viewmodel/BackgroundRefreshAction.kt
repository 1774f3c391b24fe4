package com.aa.swipe.v3.discovery.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class BackgroundRefreshAction(
    private val viewModel: DiscoveryViewModel
) {
    /**
     * Suspends until refreshDeck returns, inside the coroutine that the caller launched.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshDeck()
    }
}
