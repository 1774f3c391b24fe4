/*
 * Suspending contract for recording which event type applies to a named interstitial.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType

interface InterstitialTypeRecorder {
    suspend fun recordInterstitialType(
        interstitialName: String,
        type: InterstitialEventType,
    )
}
