/*
 * Declares a suspending loader for one cursor-addressed deck page, given a deck mode and a suspend
 * mapping-input supplier; it may return null.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.DeckMode

/**
 * Loads a cursor-paginated deck page.
 */
interface CursorDeckLoader {
    suspend fun loadDeckPage(
        cursor: String?,
        deckMode: DeckMode,
        mappingInputs: suspend () -> DiscoveryMappingInputs,
    ): DiscoveryProfilesResult?
}
