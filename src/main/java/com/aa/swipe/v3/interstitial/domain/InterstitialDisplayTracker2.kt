/*
 * Suspending contract for reporting an interstitial's display, pairing an analytics event with the
 * interstitial's name.
 */
package com.aa.swipe.v3.interstitial.domain

import analytics.events.AnalyticsEvent

interface InterstitialDisplayTracker2 {
    suspend fun trackInterstitialDisplayed(
        displayedEventType: AnalyticsEvent,
        interstitialName: String,
    )
}
