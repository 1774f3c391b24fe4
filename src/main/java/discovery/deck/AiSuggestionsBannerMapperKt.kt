/*
 * Converts a domain AiSuggestionsBanner into its deck item, copying id, name and text unchanged
 * and turning each button into an interstitial CTA in order.
 */
package discovery.deck

import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import interstitial2.toInterstitialCta
import kotlinx.collections.immutable.toImmutableList

fun AiSuggestionsBanner.toBannerDeckItem(): AiSuggestionsBannerDeckItem =
    AiSuggestionsBannerDeckItem(
        id = id,
        name = name,
        buttons = buttons.map { it.toInterstitialCta() }.toImmutableList(),
        headline = this.headline,
        body = this.body,
        imageUrl = this.imageUrl,
    )
