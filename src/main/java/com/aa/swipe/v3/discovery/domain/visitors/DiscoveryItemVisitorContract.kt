/*
 * Declares one suspend handler per deck item type, each receiving the DiscoveryContext it acts on.
 * Implementations must provide every handler except visitAd.
 */
package com.aa.swipe.v3.discovery.domain.visitors

import app.discovery.sections.GenericProfile
import discovery.deck.AiSuggestionsBannerDeckItem
import discovery.deck.DimensionsIntroductionDeckItem
import discovery.deck.DiscoveryAdDeckItem
import discovery.deck.DiscoverySwlyPrimerDeckItem
import discovery.deck.IxriLinInterstitialDeckItem
import discovery.deck.RateCardItem

interface DiscoveryItemVisitorContract {
    suspend fun visitCard(discoveryContext: DiscoveryContext, item: DimensionsIntroductionDeckItem)
    suspend fun visitSection(discoveryContext: DiscoveryContext, item: DiscoverySwlyPrimerDeckItem)
    suspend fun visitTimedItem(discoveryContext: DiscoveryContext, item: RateCardItem.Discount)
    suspend fun visitPromo(discoveryContext: DiscoveryContext, item: IxriLinInterstitialDeckItem)
    suspend fun visitSlot(discoveryContext: DiscoveryContext, item: RateCardItem.Regular)
    suspend fun visitBlock(discoveryContext: DiscoveryContext, item: AiSuggestionsBannerDeckItem)
    suspend fun visitSpacer(discoveryContext: DiscoveryContext, item: GenericProfile)
    /**
     * The default does nothing, so an implementation that does not override this handler leaves ad
     * items unloaded.
     */
    suspend fun visitAd(discoveryContext: DiscoveryContext, item: DiscoveryAdDeckItem) = Unit
}
