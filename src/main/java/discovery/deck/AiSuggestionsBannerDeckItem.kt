/*
 * Deck item for an AI suggestions banner interstitial, carrying markdown headline and body, an
 * image URL and CTA buttons. Its analytics events all come from InterstitialDeckItemDefaults and
 * are fixed constants that do not depend on the item's fields. Each getter is evaluated again on
 * every read.
 */
package discovery.deck

import analytics.events.AnalyticsEvent
import app.markdown.MarkdownString
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

data class AiSuggestionsBannerDeckItem(
    override val id: String,
    override val name: String,
    override val buttons: ImmutableList<InterstitialCTAModel>,
    val headline: MarkdownString,
    val body: MarkdownString,
    val imageUrl: String,
) : InterstitialDeckItem {
    override val cancelEvent: AnalyticsEvent
        get() = InterstitialDeckItem.InterstitialDeckItemDefaults.cancelEvent(this)

    /**
     * Every read returns a new lambda, and it maps every button to the same tapped event.
     */
    override val ctaEventMapper: (InterstitialCTAModel) -> AnalyticsEvent
        get() = InterstitialDeckItem.InterstitialDeckItemDefaults.defaultCtaEventMapper(this)

    val backgroundEvent: AnalyticsEvent
        get() = InterstitialDeckItem.InterstitialDeckItemDefaults.backgroundEvent(this)

    val displayedEvent: AnalyticsEvent
        get() = InterstitialDeckItem.InterstitialDeckItemDefaults.displayedEvent(this)

    override suspend fun accept(
        context: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    ) {
        // Routes to the visitor's block handler; the dimensions item goes to the card handler
        // instead.
        visitor.visitBlock(context, this)
    }
}
