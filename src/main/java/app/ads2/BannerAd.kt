package app.ads2

import an.a_2

/**
 * Data class, so two banners are equal only if both fields match.
 */
data class BannerAd(
    val adUnitId: String,
    val request: a_2,
)
