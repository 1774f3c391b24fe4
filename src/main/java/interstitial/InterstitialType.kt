package interstitial

/**
 * What kind of card the swiper shows: a user's profile, an ad, or an interstitial
 * (InterstitialTypeDefault; Social is the social-mode interstitial).
 */
sealed class InterstitialType {
    object UserProfile : InterstitialType()
    object Ad : InterstitialType()
    object Social : InterstitialType()
    object InterstitialTypeDefault : InterstitialType()

    /** Whether the swiper's gamepad shows over this card; null leaves it to the swiper. */
    open fun gamePadVisibilityProvider(): (() -> Boolean)? = null
}
