/*
 * Deck item for the dimensions introduction interstitial, holding markdown headline and body, a
 * foreground and a background image URL, and CTA buttons. Its cancel, CTA, background and
 * displayed events come from InterstitialDeckItemDefaults, so they are the same constants for
 * every instance and are recomputed on each read.
 */
package discovery.deck

import analytics.events.AnalyticsEvent
import app.markdown.MarkdownString
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

data class DimensionsIntroductionDeckItem(
    override val id: String,
    override val name: String,
    override val buttons: ImmutableList<InterstitialCTAModel>,
    val headline: MarkdownString,
    val body: MarkdownString,
    val imageUrl: String,
    val backgroundImageUrl: String,
) : InterstitialDeckItem {
    override val cancelEvent: AnalyticsEvent
        get() = InterstitialDeckItem.InterstitialDeckItemDefaults.cancelEvent(this)

    /**
     * Yields a new lambda per read, and every CTA maps to INTERSTITIAL_CTA_TAPPED.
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
        // Dispatches to the card handler, unlike the AI suggestions banner, which uses the block
        // handler.
        visitor.visitCard(context, this)
    }
}
