/*
 * Describes rate card primers used as discovery items. A sealed interface with two variants adds a
 * rate card type, a list of icon-and-label features and an optional countdown timer to the
 * DiscoveryItem contract. Each variant reports a fixed id from the companion constants, so the id
 * tells the variants apart but not two instances of the same variant. Neither variant overrides
 * equals, so instances compare by reference.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.interstitial.model.CountdownCard
import app.interstitial.model.IconType
import app.interstitial.model.PromoButton
import app.markdown.MarkdownString
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

sealed interface RateCardPrimer : DiscoveryItem {
    val rateCardType: RateCardType2
    val features: List<RateCardFeature>
    val timer: CountdownCard?

    companion object {
        const val DISCOUNT_PRIMER_ID: String = "DiscoveryRateCardDiscountBenefitsPrimer"
        const val PRIMER_ID: String = "DiscoveryRateCardBenefitsPrimer"
    }

    class RateCardFeature(
        val icon: IconType,
        val name: MarkdownString,
    )

    class BenefitsPrimerRateCard(
        override val rateCardType: RateCardType2,
        override val name: String,
        val headline: MarkdownString,
        override val features: List<RateCardFeature>,
        val buttons: List<PromoButton>,
        override val sourceOrigin: SourceOrigin,
        override val sourceEvent: SourceEvent,
        override val offerTypes: List<OfferType>,
        val backgroundImageUrl: String,
    ) : RateCardPrimer {
        /**
         * Mutable and null at first, unlike the discount variant's constructor value, so a timer
         * can be attached after construction.
         */
        override var timer: CountdownCard? = null
        override val id: String = PRIMER_ID
    }

    class DiscountPrimerRateCard(
        val description: MarkdownString,
        override val rateCardType: RateCardType2,
        override val timer: CountdownCard?,
        override val name: String,
        val headline: MarkdownString,
        override val features: List<RateCardFeature>,
        val buttons: List<PromoButton>,
        override val sourceOrigin: SourceOrigin,
        override val sourceEvent: SourceEvent,
        override val offerTypes: List<OfferType>,
        val backgroundImageUrl: String,
    ) : RateCardPrimer {
        override val id: String = DISCOUNT_PRIMER_ID
    }
}
