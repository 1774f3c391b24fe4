package discovery.deck

import analytics.events.AnalyticsEvent
import app.markdown.MarkdownString
import app.ratecard.RateCardType2
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

/**
 * Rate card discovery items. Two shapes:
 *
 * * [Regular] — the benefits primer.
 * * [Discount] — a discount card carrying the countdown end time `timerEndAtMilli`.
 */
sealed interface RateCardItem : InterstitialDeckItem {
    val headline: MarkdownString
    val features: ImmutableList<Feature>
    val backgroundImageUrl: String
    val displayedEventType: AnalyticsEvent
    val cancelEventType: AnalyticsEvent
    val ctaEventType: (InterstitialCTAModel) -> AnalyticsEvent

    /** Benefits primer. */
    data class Regular(
        val topFeatures: ImmutableList<Feature>,
        override val id: String,
        override val name: String,
        override val headline: MarkdownString,
        override val features: ImmutableList<Feature>,
        override val buttons: ImmutableList<InterstitialCTAModel>,
        override val backgroundImageUrl: String,
        override val displayedEventType: AnalyticsEvent,
        override val cancelEventType: AnalyticsEvent,
        /** Sent when the app goes to the background, distinct from [cancelEventType]. */
        val backgroundedType: AnalyticsEvent,
        override val ctaEventType: (InterstitialCTAModel) -> AnalyticsEvent,
    ) : RateCardItem {
        /**
         * Regular carries no end time, so it goes to visitSlot rather than the timed visit that
         * Discount uses.
         */
        override suspend fun accept(discoveryContext: DiscoveryContext, visitor: DiscoveryItemVisitorContract) {
            visitor.visitSlot(discoveryContext, this)
        }
    }

    /** Discount card with the end time of its countdown timer. */
    data class Discount(
        val timerEndAtMilli: Long,
        val description: MarkdownString,
        val rateCardType: RateCardType2,
        override val id: String,
        override val name: String,
        override val headline: MarkdownString,
        override val features: ImmutableList<Feature>,
        override val buttons: ImmutableList<InterstitialCTAModel>,
        override val backgroundImageUrl: String,
        override val displayedEventType: AnalyticsEvent,
        override val cancelEventType: AnalyticsEvent,
        override val ctaEventType: (InterstitialCTAModel) -> AnalyticsEvent,
    ) : RateCardItem {
        /**
         * Sent to visitTimedItem, not visitSlot as Regular is. timerEndAtMilli is 0 when the
         * primer payload has no timer, so a visitor cannot assume a real end time here.
         */
        override suspend fun accept(discoveryContext: DiscoveryContext, visitor: DiscoveryItemVisitorContract) {
            visitor.visitTimedItem(discoveryContext, this)
        }
    }


    /** One benefit row. [iconResId] is `null` when the feature has no icon. */
    data class Feature(
        val iconResId: Int?,
        val name: MarkdownString,
    )
}
