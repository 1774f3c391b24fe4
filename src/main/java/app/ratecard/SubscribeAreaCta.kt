/*
 * Holds the subscribe area texts plus an optional RateCardType2 and one-click purchase data.
 */
package app.ratecard

data class SubscribeAreaCta(
    val ctaDividerText: String,
    val ctaText: String,
    val ctaSubText: String,
    val cancelText: String,
    val ctaNavigationRateCard: RateCardType2?,
    val oneClickPurchaseData: OneClickPurchase? = null,
)
