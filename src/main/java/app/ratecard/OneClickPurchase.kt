package app.ratecard

/**
 * A one-click purchase offered in a rate card's subscribe area (OneClickPurchaseCtaDto): the CTA
 * label, the description shown as HTML under it, the Play product bought without a package
 * choice, and its legal text. No file held it; written from its callers (RateCardMapper, the rate
 * card state provider and view model).
 */
data class OneClickPurchase(
    val label: String = "",
    val description: String,
    val productId: String,
    val basePlanId: String,
    val subscriptionGroupId: String,
    val disclaimer: String,
)
