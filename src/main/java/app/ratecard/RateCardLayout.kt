package app.ratecard

/**
 * How a subscription rate card page lays out its features: the default page, the default page with
 * the features as a bullet list, or the interstitial (discount) page with a bullet list. No file
 * held it.
 */
enum class RateCardLayout {
    Default,
    DefaultWithBulletListFeatures,
    InterstitialWithBulletListFeatures,
}
