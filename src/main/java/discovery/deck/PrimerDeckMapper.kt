/*
 * Maps a domain primer into its discovery deck item, choosing the hero frame drawable, four
 * analytics events and the button behavior from the primer's data. The frame comes from the hero
 * image subtype and its tilt and gender flags. Each event is picked the same way: no rate card
 * selects generic interstitial events, and otherwise the tilt flag picks between two rate-card
 * event families. Buttons keep their order and all get one behavior fixed by the rate card tier.
 */
package discovery.deck

import analytics.events.AnalyticsEvent
import app.interstitial.model.PromoButton
import app.ratecard.RateCardType2
import com.aa.swipe.R
import com.aa.swipe.v3.discovery.domain.model.DomainSwlyPrimer
import interstitial2.toInterstitialCta
import kotlinx.collections.immutable.toImmutableList

/**
 * Converts a [DomainSwlyPrimer] into a [DiscoverySwlyPrimerDeckItem].
 *
 * Resolves the frame drawable from the domain [DomainSwlyPrimer.HeroImage] subtypes.
 */
fun DomainSwlyPrimer.toDiscoveryPrimerDeckItem(): DiscoverySwlyPrimerDeckItem {
    // A plain hero image gets no frame and a gendered one gets a frame drawable; the tilt flag is
    // carried over in both cases.
    val frameImage = when (val image = heroImage) {
        is DomainSwlyPrimer.HeroImage.PlainHeroImage -> {
            DiscoverySwlyPrimerDeckItem.HeroImageFrame.NoFrame(isTilted = image.isTilted)
        }
        is DomainSwlyPrimer.HeroImage.GenderedHeroImage -> {
            DiscoverySwlyPrimerDeckItem.HeroImageFrame.LikesYouFrame(
                isTilted = image.isTilted,
                resId = when {
                    // Tilt takes precedence over gender, so a tilted male image still gets the
                    // tilted frame.
                    image.isTilted -> R.drawable.rate_card_portrait_frame_tilted
                    image.isMale -> R.drawable.rate_card_portrait_frame_male
                    else -> R.drawable.rate_card_portrait_frame_female
                },
            )
        }
    }

    // For example, a non-null rate card with a tilted hero image yields the likes-received
    // displayed event, and an untilted one yields the priority-likes event.
    val displayedEventType = when (rateCardType) {
        null -> AnalyticsEvent.INTERSTITIAL_DISPLAYED
        else -> if (heroImage.isTilted)
            AnalyticsEvent.DISCOVER_LIKES_RECEIVED_RC_DISPLAYED
        else
            AnalyticsEvent.DISCOVER_PRIORITY_LIKES_RC_DISPLAYED
    }
    val cancelEventType = when (rateCardType) {
        null -> AnalyticsEvent.INTERSTITIAL_CANCEL_TAPPED
        else -> if (heroImage.isTilted)
            AnalyticsEvent.DISCOVER_LIKES_RECEIVED_RC_CANCEL_TAPPED
        else
            AnalyticsEvent.DISCOVER_PRIORITY_LIKES_RC_CANCEL_TAPPED
    }
    val ctaEventType = when (rateCardType) {
        null -> AnalyticsEvent.INTERSTITIAL_CTA_TAPPED
        else -> if (heroImage.isTilted)
            AnalyticsEvent.DISCOVER_LIKES_RECEIVED_RC_SEE_LIKES_TAPPED
        else
            AnalyticsEvent.DISCOVER_PRIORITY_LIKES_RC_UPGRADE_LIKES_TAPPED
    }
    val backgroundedEventType = when (rateCardType) {
        null -> AnalyticsEvent.INTERSTITIAL_APP_BACKGROUNDED
        else -> if (heroImage.isTilted)
            AnalyticsEvent.DISCOVER_LIKES_RECEIVED_RC_APP_BACKGROUNDED
        else
            AnalyticsEvent.DISCOVER_PRIORITY_LIKES_RC_APP_BACKGROUNDED
    }

    // The CTA lambda ignores the tapped button, so every CTA logs the single event chosen above.
    return DiscoverySwlyPrimerDeckItem(
        id = id,
        name = name,
        displayedEventType = displayedEventType,
        cancelEventType = cancelEventType,
        ctaEventType = { ctaEventType },
        buttons = buttons.map { dynamicButtonModel ->
                dynamicButtonModel.toInterstitialCta(
                    if (rateCardType == RateCardType2.TierTwo) {
                        // Only the TierTwo rate card makes buttons skip; any other tier, or no
                        // rate card, makes them dismiss.
                        PromoButton.ButtonBehavior.SkipBehavior
                    } else {
                        PromoButton.ButtonBehavior.DismissBehavior
                    },
                )
            }.toImmutableList(),
        backgroundedType = backgroundedEventType,
        rateCardType = rateCardType,
        headline = headline,
        subHeadline = subHeadline,
        backgroundImageUrl = backgroundImageUrl,
        profileImageUrl = profileImageUrl,
        heroImage = frameImage,
    )
}
