/*
 * Reports whether the screen state's profile deck holds at least one item.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import discovery.deck.DiscoveryScreenState

internal class HasPendingItemsPredicate {
    fun invoke(state: DiscoveryScreenState): Boolean =
        state.profileDeck.isNotEmpty()
}
