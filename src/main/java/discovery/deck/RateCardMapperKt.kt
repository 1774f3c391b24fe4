/*
 * Turns a rate card primer model into one of the two deck item shapes. Feature rows are built once
 * and used by both branches. A benefits primer becomes a Regular item with fixed benefits-primer
 * analytics events. A discount primer becomes a Discount item whose displayed, dismissed and CTA
 * events are picked by its tier. The CTA event lambdas ignore the tapped button, so every button
 * on a card reports the same event.
 */
package discovery.deck

import analytics.events.AnalyticsEvent.DISCOVER_RATE_CARD_BENEFITS_PRIMER_APP_BACKGROUNDED
import analytics.events.AnalyticsEvent.DISCOVER_RATE_CARD_BENEFITS_PRIMER_CANCEL_TAPPED
import analytics.events.AnalyticsEvent.DISCOVER_RATE_CARD_BENEFITS_PRIMER_CTA_TAPPED
import analytics.events.AnalyticsEvent.DISCOVER_RATE_CARD_BENEFITS_PRIMER_DISPLAYED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_CTA_CLICKED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_DISMISSED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_DISPLAYED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_CTA_CLICKED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_DISMISSED
import analytics.events.AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_DISPLAYED
import com.aa.swipe.v3.discovery.domain.model.RateCardPrimer
import kotlinx.collections.immutable.toImmutableList
import app.ratecard.RateCardType2
import interstitial2.resolveIconResId
import interstitial2.toInterstitialCta

/**
 * Projects a [RateCardPrimer] payload model into a deck [RateCardItem].
 *
 * Resolves the feature icon drawable (a resource id of 0 becomes `null`) and maps each tier/CTA to its
 * analytics constant.
 */
fun RateCardPrimer.toRateCardItem(): RateCardItem {
    // An icon that resolves to null or to 0 both end up as a null iconResId, which marks the
    // feature as having no icon.
    val features = this.features.map { feature ->
        RateCardItem.Feature(
            iconResId = feature.icon.resolveIconResId()
                ?.takeIf { it != 0 },
            name = feature.name,
        )
    }
    // This when has no else branch, so a new primer subtype needs its own branch here. For a
    // Regular item, topFeatures holds at most the first three rows while features keeps all of
    // them. With five features, for example, topFeatures gets rows one to three and features gets
    // all five.
    return when (this) {
        is RateCardPrimer.BenefitsPrimerRateCard -> RateCardItem.Regular(
            id = this.id,
            name = this.name,
            headline = this.headline,
            topFeatures = features.take(3).toImmutableList(),
            features = features.toImmutableList(),
            buttons = this.buttons.map { it.toInterstitialCta() }.toImmutableList(),
            backgroundImageUrl = this.backgroundImageUrl,
            displayedEventType = DISCOVER_RATE_CARD_BENEFITS_PRIMER_DISPLAYED,
            cancelEventType = DISCOVER_RATE_CARD_BENEFITS_PRIMER_CANCEL_TAPPED,
            backgroundedType = DISCOVER_RATE_CARD_BENEFITS_PRIMER_APP_BACKGROUNDED,
            ctaEventType = { _ -> DISCOVER_RATE_CARD_BENEFITS_PRIMER_CTA_TAPPED },
        )
        is RateCardPrimer.DiscountPrimerRateCard -> {
            // Only TierThree counts as tier three; TierTwo and any other RateCardType2 value get
            // the tier-two events.
            val isTierThree = this.rateCardType == RateCardType2.TierThree
            // A primer with no timer gives timerEndAtMilli = 0L rather than null.
            RateCardItem.Discount(
                id = this.id,
                name = this.name,
                rateCardType = this.rateCardType,
                headline = this.headline,
                description = this.description,
                features = features.toImmutableList(),
                timerEndAtMilli = this.timer?.endAtInMilli ?: 0L,
                buttons = this.buttons.map { it.toInterstitialCta() }.toImmutableList(),
                backgroundImageUrl = this.backgroundImageUrl,
                displayedEventType = if (isTierThree) {
                    RATE_CARD_TIER_THREE_DISCOUNT_DISPLAYED
                } else {
                    RATE_CARD_TIER_TWO_DISCOUNT_DISPLAYED
                },
                cancelEventType = if (isTierThree) {
                    // The tier-three "dismissed" event fills the cancelEventType slot, matching
                    // the cancel-tapped event used for benefits primers.
                    RATE_CARD_TIER_THREE_DISCOUNT_DISMISSED
                } else {
                    RATE_CARD_TIER_TWO_DISCOUNT_DISMISSED
                },
                ctaEventType = if (isTierThree) {
                    { _ -> RATE_CARD_TIER_THREE_DISCOUNT_CTA_CLICKED }
                } else {
                    { _ -> RATE_CARD_TIER_TWO_DISCOUNT_CTA_CLICKED }
                },
            )
        }
    }
}
