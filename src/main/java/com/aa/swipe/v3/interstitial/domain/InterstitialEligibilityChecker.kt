/*
 * Suspending contract that answers whether an interstitial may be shown right now.
 */
package com.aa.swipe.v3.interstitial.domain

interface InterstitialEligibilityChecker {
    suspend fun isInterstitialEligible(): Boolean
}
