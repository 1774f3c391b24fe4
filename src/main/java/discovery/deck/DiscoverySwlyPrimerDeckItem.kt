/*
 * Describes a primer interstitial card in the discovery deck: its text, images, hero frame,
 * buttons, optional rate card and the analytics events to log when it is shown, cancelled, tapped
 * or backgrounded.
 */
package discovery.deck

import analytics.events.AnalyticsEvent
import app.markdown.MarkdownString
import app.ratecard.RateCardType2
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

data class DiscoverySwlyPrimerDeckItem(
    override val id: String,
    override val name: String,
    val displayedEventType: AnalyticsEvent,
    val cancelEventType: AnalyticsEvent,
    val ctaEventType: (InterstitialCTAModel) -> AnalyticsEvent,
    override val buttons: ImmutableList<InterstitialCTAModel>,
    val backgroundedType: AnalyticsEvent,
    val headline: MarkdownString,
    val subHeadline: MarkdownString,
    val backgroundImageUrl: String,
    val profileImageUrl: String,
    val heroImage: HeroImageFrame,
    val rateCardType: RateCardType2?,
) : InterstitialDeckItem {
    override suspend fun accept(
        discoveryContext: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    ) {
        // Dispatches to the visitor's section handler, unlike the promo handler used by the other
        // interstitial item.
        visitor.visitSection(discoveryContext, this)
    }

    sealed interface HeroImageFrame {
        data class LikesYouFrame(val isTilted: Boolean, val resId: Int) : HeroImageFrame
        data class NoFrame(val isTilted: Boolean) : HeroImageFrame {
            private var resId: Int = 0
        }
    }
}
