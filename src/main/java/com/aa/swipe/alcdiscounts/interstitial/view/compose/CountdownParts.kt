package com.aa.swipe.alcdiscounts.interstitial.view.compose

/**
 * The hours, minutes and seconds of a countdown, each already formatted for display. No file held
 * it; written from formatCountdown and AlcDiscountsCountdown.
 */
data class CountdownParts(
    val hours: String,
    val minutes: String,
    val seconds: String,
)
