package app.ratecard

/**
 * Which header a subscription rate card page draws (RateCardStateProvider picks it, the page draws
 * the matching header composable); None draws no header. No file held it.
 */
enum class HeaderTemplate {
    None,
    SubscriptionTitle,
    SubscriptionTitleLogo,
    SubscriptionDiscountTitleLogo,
    SubscriptionDiscountCountdownTitle,
    TierTwo,
}
