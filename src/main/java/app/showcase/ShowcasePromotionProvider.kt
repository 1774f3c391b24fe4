package app.showcase

/**
 * Gives the presentation of the showcase promotion; showcase code takes it through
 * app.interstitial2.ShowcaseDependencies.
 */
interface ShowcasePromotionProvider
