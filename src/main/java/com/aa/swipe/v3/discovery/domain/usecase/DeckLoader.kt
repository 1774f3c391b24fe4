package com.aa.swipe.v3.discovery.domain.usecase

/**
 * Loads the next deck for the Discovery feed.
 */
interface DeckLoader {
    /**
     * Nullable result, so callers must handle the case where no deck is produced.
     */
    suspend fun loadDeck(): DiscoveryDeckInterstitial?
}
