package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

/**
 * Builds a deck for the given user from the layout config and format templates.
 */
interface LayoutDeckBuilder {
    /**
     * The result is nullable, so callers must handle the case where no profile is built from this
     * layout and these templates.
     */
    suspend fun buildDeck(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        deckMode: DeckMode,
        formatTemplates: List<FormatTemplate>,
    ): DiscoveryDomainProfile?
}
