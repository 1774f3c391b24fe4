/*
 * Turns the config named "DimensionsIntroduction" into a dimensions introduction card placed a
 * number of swipes ahead in the discovery deck. evaluate checks the name first, then checks the
 * first content card for a usable title and button. Only after that does it ask
 * ShouldShowDimensionsUseCase whether to show it. The insertion offset is the resolved position
 * minus the current swipe count, clamped at 0.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.v3.dimensions.domain.ShouldShowDimensionsUseCase
import com.aa.swipe.v3.discovery.domain.model.DimensionsIntroductionInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import app.interstitial.model.NavigationAction
import app.interstitial.model.ScreenConfig

/**
 * Handles the `DimensionsIntroduction` screen.
 *
 * Returns null when the card has no title header with text or no button with a labelled text,
 * or when the dimensions introduction should not be shown.
 */
class DimensionsIntroductionInterstitialUseCase(
    private val shouldShowDimensionsIntroduction: ShouldShowDimensionsUseCase,
    private val swipeCountManager: SwipeCountManager,
) : InterstitialUseCase {

    companion object {
        /**
         * This is compared for exact equality with the config's name, so any other name yields
         * null before the payload is read.
         */
        const val NAME = "DimensionsIntroduction"
    }

    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        if (interstitial.name != NAME) return null

        val promoCard = interstitial.content.firstOrNull() ?: return null
        val title = promoCard.title ?: return null
        if (!title.header.hasText()) return null
        val buttons = promoCard.buttons ?: return null
        // Only the first button whose header has text is kept, and the card is built with that
        // single button.
        val button = buttons.firstOrNull { it.header.hasText() } ?: return null

        // This check runs after the payload checks, so it is only invoked for cards that could
        // actually be built.
        if (!shouldShowDimensionsIntroduction()) return null

        val currentCount = swipeCountManager.swipeCount.value
        val position = interstitial.resolvePosition() ?: 0
        // For example, position 8 with 3 swipes gives 5 swipes to wait. With 9 swipes it clamps to
        // 0. A missing position counts as 0.
        val swipesUntilInterstitial = (position - currentCount).coerceAtLeast(0)

        // This marks whether the position came from the config rather than from the 0 fallback.
        val isDynamic = interstitial.resolvePosition() != null

        // The background URL is taken only from an OpenUrl asset and is empty otherwise.
        return DiscoveryDeckInterstitial(
            item = DimensionsIntroductionInterstitial(
                name = interstitial.name,
                buttons = listOf(button),
                headline = title.header,
                body = title.subHeader,
                imageUrl = title.imageUrl,
                backgroundImageUrl = (promoCard.backgroundAsset as? NavigationAction.OpenUrl)?.url ?: "",
            ),
            positionToInsert = swipesUntilInterstitial,
            hasExplicitPosition = isDynamic,
        )
    }
}
