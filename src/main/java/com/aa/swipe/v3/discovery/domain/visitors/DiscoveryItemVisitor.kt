/*
 * Handles each kind of discovery deck item when it is visited, acting on the deck through the
 * given DiscoveryContext. Interstitial handlers first track an analytics event named after the
 * item's background event, with the item name attached, and then remove the item by id. Primer,
 * discount, promo and regular rate cards also advance the deck, while dimensions-introduction and
 * AI-suggestion items stay on the current position. Ads only trigger a load, and GenericProfile
 * items only advance.
 */
package com.aa.swipe.v3.discovery.domain.visitors

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import app.discovery.sections.GenericProfile
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import discovery.deck.AiSuggestionsBannerDeckItem
import discovery.deck.DimensionsIntroductionDeckItem
import discovery.deck.DiscoveryAdDeckItem
import discovery.deck.DiscoverySwlyPrimerDeckItem
import discovery.deck.IxriLinInterstitialDeckItem
import discovery.deck.RateCardItem

class DiscoveryItemVisitor(private val eventTrackingManager: EventTrackingManager) :
    DiscoveryItemVisitorContract {

    override suspend fun visitCard(
        discoveryContext: DiscoveryContext,
        item: DimensionsIntroductionDeckItem,
    ) {
        trackInterstitial(item.backgroundEvent, item.name)
        discoveryContext.removeProfile(item.id)
    }

    override suspend fun visitSection(
        discoveryContext: DiscoveryContext,
        item: DiscoverySwlyPrimerDeckItem,
    ) {
        trackInterstitial(item.backgroundedType, item.name)
        discoveryContext.removeProfile(item.id)
        discoveryContext.advance()
    }

    override suspend fun visitTimedItem(
        discoveryContext: DiscoveryContext,
        item: RateCardItem.Discount,
    ) {
        trackInterstitial(discovery.deck.InterstitialDeckItem.InterstitialDeckItemDefaults.backgroundEvent(item), item.name)
        // Only a RateCardPrimer stored under this id carries a timer. For any other item the visit
        // ends after tracking, without removing the item or advancing.
        val profile = discoveryContext.getProfileById(item.id) as? RateCardPrimer ?: return
        // A missing timer counts as an end of 0, which is always in the past, so no timer is
        // started.
        val end = profile.timer?.endAtInMilli ?: 0L
        // Only start the timer while it has not yet expired
        if (end - System.currentTimeMillis() > 0) {
            discoveryContext.startTimer(end)
        }
        // The item is removed and the deck advanced whether or not the timer was started.
        discoveryContext.removeProfile(item.id)
        discoveryContext.advance()
    }

    override suspend fun visitPromo(
        discoveryContext: DiscoveryContext,
        item: IxriLinInterstitialDeckItem,
    ) {
        trackInterstitial(discovery.deck.InterstitialDeckItem.InterstitialDeckItemDefaults.backgroundEvent(item), item.name)
        discoveryContext.removeProfile(item.id)
        discoveryContext.advance()
    }

    override suspend fun visitSlot(
        discoveryContext: DiscoveryContext,
        item: RateCardItem.Regular,
    ) {
        trackInterstitial(item.backgroundedType, item.name)
        discoveryContext.removeProfile(item.id)
        discoveryContext.advance()
    }

    override suspend fun visitAd(
        discoveryContext: DiscoveryContext,
        item: DiscoveryAdDeckItem,
    ) {
        discoveryContext.loadAd(item.id)
    }

    override suspend fun visitBlock(
        discoveryContext: DiscoveryContext,
        item: AiSuggestionsBannerDeckItem,
    ) {
        trackInterstitial(item.backgroundEvent, item.name)
        discoveryContext.removeProfile(item.id)
    }

    override suspend fun visitSpacer(
        discoveryContext: DiscoveryContext,
        item: GenericProfile,
    ) {
        discoveryContext.advance()
    }

    /**
     * Builds one event whose name is the given event's name and whose only parameter is
     * InterstitialName, then hands it to the tracking manager.
     */
    fun trackInterstitial(type: AnalyticsEvent, interstitialName: String) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(type.name)
                .setParams(
                    mapOf(
                        "InterstitialName" to interstitialName,
                    )
                )
                .build()
        )
    }
}
