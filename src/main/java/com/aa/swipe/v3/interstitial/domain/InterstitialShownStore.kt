/*
 * Suspending contract for recording, by name, that an interstitial has been shown.
 */
package com.aa.swipe.v3.interstitial.domain

interface InterstitialShownStore {
    suspend fun markInterstitialShown(interstitialName: String)
}
