/*
 * Turns the ConvoIdeasIntroduction screen config into an AiSuggestionsBanner deck item. It returns
 * null when the config has another name, the feature is off, or the first content entry lacks a
 * titled header or a reload button with text. The banner is placed relative to the current swipe
 * count, not at a fixed position.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import app.featureflags.FeatureFlags
import app.interstitial.model.PromoButton
import app.interstitial.model.ScreenConfig

class ConvoIdeasIntroductionRule(
    private val prefs: AppPreferences,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val swipeCountManager: SwipeCountManager,
) : InterstitialUseCase {

    override suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial? {
        if (interstitial.name != NAME || !isEnabled()) return null

        val content = interstitial.content.firstOrNull() ?: return null

        val title = content.title?.takeIf { it.header.hasText() } ?: return null

        val button =
            content.buttons?.firstOrNull {
                it.behavior is PromoButton.ButtonBehavior.ReloadBehavior && it.header.hasText()
            } ?: return null

        // A config with no resolved position counts as 0; for example, position 10 after 4 swipes
        // gives positionToInsert 6, and a position already passed is clamped to 0.
        val swipePos = interstitial.resolvePosition() ?: 0
        val value = (swipePos - swipeCountManager.swipeCount.value).coerceAtLeast(0)

        return DiscoveryDeckInterstitial(
            item =
                AiSuggestionsBanner(
                    name = interstitial.name,
                    buttons = listOf(button),
                    headline = title.header,
                    body = title.subHeader,
                    imageUrl = title.imageUrl,
                ),
            positionToInsert = value,
            hasExplicitPosition = false,
        )
    }

    /**
     * All three checks must pass: the banner has not been seen yet, the app setting is on, and the
     * AiSuggestionsEnabled flag is on.
     */
    fun isEnabled() =
        !prefs.isHasSeenAiSuggestionsBanner() &&
            appConfiguration.aiSuggestionsEnabled.value &&
            FeatureFlags.AiSuggestionsEnabled.isEnabled()

    companion object {
        const val NAME = "ConvoIdeasIntroduction"
    }
}
