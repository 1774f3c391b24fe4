/*
 * Turns a screen config whose display template is Pending into a benefits primer rate card,
 * wrapped with the number of swipes to wait before it is shown. evaluate checks the template, then
 * buildResult reads only the first content card and returns null if the card has no feature list
 * or no usable button. The insertion offset is the resolved position minus the current swipe count
 * from SwipeCountManager. hasExplicitPosition records whether that position came from the config
 * or from the default of 0.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import app.markdown.MarkdownString
import app.ratecard.RateCardType2
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.interstitial.model.LoadStatus
import app.interstitial.model.NavigationAction
import app.interstitial.model.PromoButton
import app.interstitial.model.ScreenConfig

/**
 * Builds a benefits primer rate card from a [ScreenConfig] whose
 * [ScreenConfig.displayTemplate] is [LoadStatus.Pending].
 */
class BenefitsPrimerInterstitialUseCase(
    private val swipeCountManager: SwipeCountManager,
) : InterstitialUseCase {

    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        if (interstitial.displayTemplate != LoadStatus.Pending) return null
        return buildResult(interstitial)
    }

    fun buildResult(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        // Only the first content card is read, so an empty content list yields null.
        val promoCard = interstitial.content.firstOrNull() ?: return null

        // A null list or null items aborts with null, but an empty items list passes and gives a
        // card with no features.
        val rateCardFeatures = promoCard.list?.items?.map { item ->
            RateCardPrimer.RateCardFeature(icon = item.icon, name = item.header)
        } ?: return null

        // Buttons with IdBehavior are dropped. A null button list becomes empty, and if nothing is
        // left the whole result is null.
        val buttons = promoCard.buttons?.filter {
            it.behavior !is PromoButton.ButtonBehavior.IdBehavior
        } ?: emptyList()
        if (buttons.isEmpty()) return null

        // Only an OpenUrl background supplies an image. Any other asset type gives an empty URL.
        val imageUrl = (promoCard.backgroundAsset as? NavigationAction.OpenUrl)?.url ?: ""
        val cropValidation = promoCard.rateCardType ?: RateCardType2.TierTwo

        val currentCount = swipeCountManager.swipeCount.value
        val position = interstitial.resolvePosition() ?: 0
        // For example, position 10 with 4 swipes so far gives 6. With 12 swipes it clamps to 0,
        // which means insert at once.
        val swipesUntilInterstitial = (position - currentCount).coerceAtLeast(0)

        // The source event comes from the card's rate card type only when that type is TierBase.
        // Otherwise it falls back to TIER_2_CTA.
        val benefitsPrimer = RateCardPrimer.BenefitsPrimerRateCard(
            rateCardType = cropValidation,
            name = interstitial.name,
            headline = promoCard.title?.header ?: MarkdownString.empty(),
            features = rateCardFeatures,
            buttons = buttons,
            sourceOrigin = SourceOrigin.DISCOVERY_RATE_CARD_BENEFITS_PRIMER,
            sourceEvent = (promoCard.rateCardType as? RateCardType2.TierBase)?.adRateCardSourceEvent
                ?: SourceEvent.TIER_2_CTA,
            offerTypes = listOf(OfferType.None),
            backgroundImageUrl = imageUrl,
        )

        // This is true only when resolvePosition returns a value, which tells a configured 0 apart
        // from the default 0 used above.
        val isDynamic = interstitial.resolvePosition() != null

        return DiscoveryDeckInterstitial(
            item = benefitsPrimer,
            positionToInsert = swipesUntilInterstitial,
            hasExplicitPosition = isDynamic,
        )
    }
}
