/*
 * Holds one immutable snapshot of discovery state: the loading and error flags, the profile deck
 * with its paging cursor, the deck mode, feature flags, a rewind candidate and a pending effect.
 */
package com.aa.swipe.v3.discovery.domain.model

import com.aa.swipe.model.User
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect

/**
 * With no arguments this gives an empty starting state: not loading, no error, empty deck, ForYou
 * mode and an Idle effect; later states come from copy().
 */
data class DiscoveryDomainModel(
    val isLoading: Boolean = false,
    val error: String? = null,
    val profileDeck: List<Identifiable> = emptyList(),
    val selfUser: User? = null,
    val nextCursor: String? = null,
    val selectedDeckMode: DeckMode = DeckMode.ForYou,
    val isDramerenModeEnabled: Boolean = false,
    val isRewindAvailable: Boolean = false,
    val isMessageBarInDiscoveryEnabled: Boolean = false,
    val discountTimerEndMilli: Long = 0,
    val profileToRewind: DiscoveryDomainProfile? = null,
    val uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
    val isProcessingDecision: Boolean = false
)
