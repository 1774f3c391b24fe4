package app.ratecard

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import java.util.Date

/**
 * A rate card as the app shows it, mapped from RateCardResponseDto by RateCardMapper.mapResponse.
 * currencySymbol holds the response's currency code; packageEndsAt is set only while the card
 * carries an offer. upsellRateCardType is the card offered after a purchase (post purchase action).
 * No file held it; written from its callers (RateCardMapper, RateCardStateProvider).
 */
data class RateCard(
    val priceKey: RateCardPrice,
    val type: RateCardType2,
    val layout: RateCardLayout,
    val offerType: OfferType,
    val category: PackageCategory,
    val rateCardTitle: RateCardTitle,
    val rateCardPackages: List<RateCardPackage>,
    val currencySymbol: String,
    val bannerUri: String,
    val bannerTemplate: String,
    val packageEndsAt: Date?,
    val subscribeAreaCta: SubscribeAreaCta,
    val upsellRateCardType: RateCardType2?,
)

/** The experiment group of the rate card (appRateCardKey and rateCardRefId), sent back on tracking and purchase. */
data class RateCardPrice(
    val refId: String?,
    val key: Int,
)

/** The card's headline. */
data class RateCardTitle(
    val title: String,
    val subTitle: String,
)
