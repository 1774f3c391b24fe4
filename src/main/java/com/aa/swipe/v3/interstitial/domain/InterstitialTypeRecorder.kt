package com.aa.swipe.v3.interstitial.domain

import tracking.InterstitialEventType

/**
 * Contract only; pairs an interstitial name with its InterstitialEventType.
 */
interface InterstitialTypeRecorder {
    suspend fun recordInterstitialType(
        interstitialName: String,
        type: InterstitialEventType,
    )
}
