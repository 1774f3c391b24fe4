/*
 * Returns true only if the peak-time interstitial flag is on and the eligibility check passes.
 */
package com.app.swipe.main

private class FeatureEnabledCheckCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke(): Boolean {
        // When the flag is off, the eligibility check never runs.
        return activity.appConfiguration.peakTimeInterstitialEnabled.value &&
            activity.peakTimeInterstitialEligible.isEligible()
    }
}
