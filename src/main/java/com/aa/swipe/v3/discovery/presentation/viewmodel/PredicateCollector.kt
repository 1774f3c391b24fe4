package com.aa.swipe.v3.discovery.presentation.viewmodel

import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each screen state to whether the drameren mode toggle can be offered.
 */
internal class PredicateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<DiscoveryScreenState> {
    override suspend fun emit(value: DiscoveryScreenState) {
        // True only if the toggle is shown, the deck isn't drameren, profiles exist and no error
        // is set.
        downstream.emit(
            value.showDramerenModeToggle &&
                !value.isDramerenDeck &&
                !value.profileDeck.isEmpty() &&
                value.error == null,
        )
    }
}
