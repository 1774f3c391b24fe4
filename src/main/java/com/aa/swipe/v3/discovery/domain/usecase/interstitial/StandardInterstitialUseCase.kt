/*
 * Turns a screen config whose display template is Paused into a time-bound discount rate card for
 * the discovery deck. evaluate checks the template, then buildResult reads only the first content
 * card. It requires at least one non-IdBehavior button, a timer that has not yet ended and a
 * feature list. The rate card type is resolved through a chain of fallbacks. The insertion offset
 * is the resolved position minus SwipeCountManager's current count, clamped at 0.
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
 * Builds a time-bound discount rate card from a [ScreenConfig] whose
 * [ScreenConfig.displayTemplate] is [LoadStatus.Paused].
 *
 * Returns null unless the card's timer still ends in the future.
 */
class StandardInterstitialUseCase(
    private val swipeCountManager: SwipeCountManager,
) : InterstitialUseCase {

    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        if (interstitial.displayTemplate != LoadStatus.Paused) return null
        return buildResult(interstitial)
    }

    /**
     * This is public and skips the Paused check, so a caller using it directly gets a card
     * regardless of the display template.
     */
    fun buildResult(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        val promoCard = interstitial.content.firstOrNull() ?: return null
        // IdBehavior buttons are removed, and a null or fully filtered list makes the result null.
        val buttons = promoCard.buttons?.filter {
            it.behavior !is PromoButton.ButtonBehavior.IdBehavior
        } ?: emptyList()
        if (buttons.isEmpty()) return null

        val timer = promoCard.timer
        // The end time must be strictly later than the device clock. For example, endAt = now +
        // 5000 passes, but endAt equal to now or earlier fails, as does a null timer.
        val isTimeBound = timer != null && (timer.endAtInMilli - System.currentTimeMillis()) > 0
        if (!isTimeBound) return null

        // A null list or null items yields null, while empty items give a card with no features.
        val rateCardFeatures = promoCard.list?.items?.map { item ->
            RateCardPrimer.RateCardFeature(icon = item.icon, name = item.header)
        } ?: return null

        val imageUrl = (promoCard.backgroundAsset as? NavigationAction.OpenUrl)?.url ?: ""

        // The card's own rate card type is used first. Next comes the type from the first
        // OpenTypeBehavior button, searched in the unfiltered button list, and TierTwo is the last
        // fallback.
        val cropValidation = promoCard.rateCardType
            ?: (promoCard.buttons?.firstOrNull { it.behavior is PromoButton.ButtonBehavior.OpenTypeBehavior }?.behavior
                as? PromoButton.ButtonBehavior.OpenTypeBehavior)?.type
            ?: RateCardType2.TierTwo

        val currentCount = swipeCountManager.swipeCount.value
        val position = interstitial.resolvePosition() ?: 0
        // For example, position 15 with 5 swipes gives 10. Once the count passes the position the
        // result stays 0.
        val swipesUntilInterstitial = (position - currentCount).coerceAtLeast(0)

        // Unlike the benefits primer, this card carries the timer and a subheader description, and
        // it lists Promotion, Introductory and None offer types.
        val timeBoundInterstitial = RateCardPrimer.DiscountPrimerRateCard(
            description = promoCard.title?.subHeader ?: MarkdownString.empty(),
            rateCardType = cropValidation,
            timer = promoCard.timer,
            name = interstitial.name,
            headline = promoCard.title?.header ?: MarkdownString.empty(),
            features = rateCardFeatures,
            buttons = buttons,
            sourceOrigin = SourceOrigin.INTERSTITIAL,
            sourceEvent = SourceEvent.INTERSTITIAL_DISCOUNT_CTA,
            offerTypes = listOf(OfferType.Promotion, OfferType.Introductory, OfferType.None),
            backgroundImageUrl = imageUrl,
        )

        // This is true only when the config resolves a position, which separates it from the 0
        // fallback used for the offset.
        val isDynamic = interstitial.resolvePosition() != null

        return DiscoveryDeckInterstitial(
            item = timeBoundInterstitial,
            positionToInsert = swipesUntilInterstitial,
            hasExplicitPosition = isDynamic,
        )
    }
}
