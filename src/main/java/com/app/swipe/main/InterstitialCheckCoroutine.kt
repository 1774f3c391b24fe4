/*
 * Suspends to ask the intro use case whether its interstitial is eligible.
 */
package com.app.swipe.main

private class InterstitialCheckCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke(): Boolean {
        return activity.shouldShowPhoenixIntroUseCase.isInterstitialEligible()
    }
}
