/*
 * Lists the tiers as singleton options. Each one bundles a display name, the resources for its
 * regular, promo and intro rate cards, the rate card type to request and the source event to
 * report. None is the fallback, with an empty name, default resources, no request type and an
 * unknown source event.
 */
package app.ratecard

import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.ratecard.ui.base.resources.EliteDiscountResources
import com.aa.swipe.ratecard.ui.base.resources.EliteRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.PlatinumDiscountResources
import com.aa.swipe.ratecard.ui.base.resources.PlatinumRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.PremiumRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources

/**
 * Promo and intro resources fall back to the regular ones when not passed. Only None has a null
 * request type.
 */
sealed class RateCardOption(
    val name: String,
    val rateCardResources: RateCardResources,
    val promoRateCardResources: RateCardResources = rateCardResources,
    val introRateCardResources: RateCardResources = rateCardResources,
    val rateCardRequestType: RateCardTypeDto?,
    val sourceEvent: SourceEvent,
) {
    /**
     * Platinum and Elite build their regular resources once, when the object is first used. Each
     * shares a single discount resource for its promo and intro cards.
     */
    data object Platinum : RateCardOption(
        name = "Platinum",
        rateCardResources = PlatinumRateCardResources(),
        promoRateCardResources = PlatinumDiscountResources,
        introRateCardResources = PlatinumDiscountResources,
        rateCardRequestType = RateCardTypeDto.TierThree,
        sourceEvent = SourceEvent.PLATINUM_CTA,
    )

    /**
     * Premium uses the same resources for its regular, promo and intro cards.
     */
    data object Premium : RateCardOption(
        name = "Premium",
        rateCardResources = PremiumRateCardResources,
        promoRateCardResources = PremiumRateCardResources,
        introRateCardResources = PremiumRateCardResources,
        rateCardRequestType = RateCardTypeDto.Premium,
        sourceEvent = SourceEvent.PREMIUM_CTA,
    )

    data object Elite : RateCardOption(
        name = "Elite",
        rateCardResources = EliteRateCardResources(),
        promoRateCardResources = EliteDiscountResources,
        introRateCardResources = EliteDiscountResources,
        rateCardRequestType = RateCardTypeDto.Elite,
        sourceEvent = SourceEvent.ELITE_CTA,
    )

    data object None : RateCardOption(
        "",
        rateCardResources = RateCardResources.Default,
        promoRateCardResources = RateCardResources.Default,
        introRateCardResources = RateCardResources.Default,
        rateCardRequestType = null,
        sourceEvent = SourceEvent.UNKNOWN,
    )
}
