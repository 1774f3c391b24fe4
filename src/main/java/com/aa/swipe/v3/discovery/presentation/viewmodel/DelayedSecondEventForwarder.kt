/*
 * Waits 400 ms, then removes the item of a NavigateToSentenceBuilder effect from the facade's
 * deck.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect
import kotlinx.coroutines.delay

internal class DelayedSecondEventForwarder(
    private val viewModel: DiscoveryViewModel,
    private val event: DiscoveryEffect,
) {
    suspend fun forward() {
        delay(400L)
        // The cast throws ClassCastException if the effect is any other type.
        viewModel.getDiscoveryFacade()
            .removeDeckItem((event as DiscoveryEffect.NavigateToSentenceBuilder).itemId)
    }
}
