/*
 * Sends display analytics when discovery deck items appear, with one visit method per item kind
 * from DiscoveryItemVisitorContract. Most methods find the item's entry in the DiscoveryContext by
 * id and cast it to the model type they need. If the lookup fails or the type differs, the method
 * returns quietly and sends no event. The injected trackers and recorders are independent, so the
 * visit methods can run in any order.
 */
package com.aa.swipe.v3.discovery.domain.visitors

import app.discovery.sections.GenericDimensionsItem
import app.discovery.sections.GenericProfile
import app.profile.model2.ProfileTimestamp
import com.aa.swipe.v3.dimensions.domain.DimensionInteractionHandler
import com.aa.swipe.v3.dimensions.domain.DimensionsEvent
import com.aa.swipe.v3.dimensions.domain.TrackProfileDimensionsUseCase
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import com.aa.swipe.v3.discovery.domain.usecase.DisplayEventRecorder
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import discovery.deck.AiSuggestionsBannerDeckItem
import discovery.deck.DimensionsIntroductionDeckItem
import discovery.deck.DiscoveryAdDeckItem
import discovery.deck.DiscoverySwlyPrimerDeckItem
import discovery.deck.IxriLinInterstitialDeckItem
import discovery.deck.RateCardItem
import profileview.ProfileViewTimestampRepo

class DisplayedVisitor(
    private val profileViewTimestampRepo: ProfileViewTimestampRepo,
    private val sendDiscoveryBenefitsPrimerDisplayed: DisplayEventRecorder,
    private val interstitialDisplayed: InterstitialDisplayTracker2,
    private val markInterstitial: InterstitialTypeRecorder,
    private val ixriLinFacade: IxriLinInterstitialFacadeContract,
    private val trackDimensionsInterstitialEvent: DimensionInteractionHandler,
    private val trackDimensionsProfileViewed: TrackProfileDimensionsUseCase,
) : DiscoveryItemVisitorContract {

    override suspend fun visitCard(
        discoveryContext: DiscoveryContext,
        item: DimensionsIntroductionDeckItem,
    ) {
        // The safe cast returns before either call below, so a missing or non-DiscoveryItem entry
        // also suppresses DimensionsEvent.Displayed.
        val profile = discoveryContext.getProfileById(item.id) as? DiscoveryItem ?: return
        interstitialDisplayed.trackInterstitialDisplayed(item.displayedEvent, profile.name)
        // Runs only after the interstitial display is tracked, so each dimensions "displayed"
        // event pairs with one tracked interstitial.
        trackDimensionsInterstitialEvent.handle(DimensionsEvent.Displayed)
    }

    override suspend fun visitSection(discoveryContext: DiscoveryContext, item: DiscoverySwlyPrimerDeckItem) {
        val profile = discoveryContext.getProfileById(item.id) as? DiscoveryItem ?: return
        interstitialDisplayed.trackInterstitialDisplayed(item.displayedEventType, profile.name)
    }

    override suspend fun visitTimedItem(discoveryContext: DiscoveryContext, item: RateCardItem.Discount) {
        // Rate cards need a RateCardPrimer rather than a DiscoveryItem; Discount and Regular items
        // go through the same recorder, each with its own displayedEventType.
        val profile = discoveryContext.getProfileById(item.id) as? RateCardPrimer ?: return
        sendDiscoveryBenefitsPrimerDisplayed(item.displayedEventType, profile)
    }

    override suspend fun visitPromo(discoveryContext: DiscoveryContext, item: IxriLinInterstitialDeckItem) {
        // Runs before the profile lookup, so the facade is dismissed even when no display event is
        // recorded.
        ixriLinFacade.dismiss()
        val profile = discoveryContext.getProfileById(item.id) as? DiscoveryItem ?: return
        // The event comes from the shared interstitial defaults helper, which is given the item,
        // not from a property on the item.
        interstitialDisplayed.trackInterstitialDisplayed(discovery.deck.InterstitialDeckItem.InterstitialDeckItemDefaults.displayedEvent(item), profile.name)
        // Records a View under the item's trackingKey, alongside the display event above.
        markInterstitial.recordInterstitialType(item.trackingKey, InterstitialEventType.View)
    }

    override suspend fun visitSlot(discoveryContext: DiscoveryContext, item: RateCardItem.Regular) {
        val profile = discoveryContext.getProfileById(item.id) as? RateCardPrimer ?: return
        sendDiscoveryBenefitsPrimerDisplayed(item.displayedEventType, profile)
    }

    override suspend fun visitAd(discoveryContext: DiscoveryContext, item: DiscoveryAdDeckItem) {
        // Adds no display tracking of its own; whatever the contract's default does is all that
        // happens for ads.
        super.visitAd(discoveryContext, item)
    }

    override suspend fun visitBlock(discoveryContext: DiscoveryContext, item: AiSuggestionsBannerDeckItem) {
        val profile = discoveryContext.getProfileById(item.id) as? DiscoveryItem ?: return
        interstitialDisplayed.trackInterstitialDisplayed(item.displayedEvent, profile.name)
    }

    override suspend fun visitSpacer(discoveryContext: DiscoveryContext, item: GenericProfile) {
        // Runs for every profile shown, before the dimensions check. For example, a profile whose
        // only dimensions item is disabled still updates the timestamp but sends no dimensions
        // event.
        profileViewTimestampRepo.updateTimestamp(ProfileTimestamp(System.currentTimeMillis()))

        // Only profiles with an enabled dimensions section count as a dimensions profile view.
        val hasDimensionsItem =
            item.items.any { it is GenericDimensionsItem && it.isEnabled }

        if (!hasDimensionsItem) return

        // The dimensions payload needs a DiscoveryDomainProfile, so any other type found under the
        // same id is skipped.
        val profile = discoveryContext.getProfileById(item.id) as? DiscoveryDomainProfile ?: return
        trackDimensionsProfileViewed.track(profileDimensions = profile.dimensions)
    }
}
