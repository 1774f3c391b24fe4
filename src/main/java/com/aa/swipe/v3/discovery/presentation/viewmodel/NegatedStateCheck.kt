/*
 * Returns true whenever the screen state is not loading.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import discovery.deck.DiscoveryScreenState

internal class NegatedStateCheck {
    fun invoke(state: DiscoveryScreenState): Boolean =
        !state.isLoading
}
