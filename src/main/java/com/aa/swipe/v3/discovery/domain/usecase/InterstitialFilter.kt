/*
 * A suspending contract that takes interstitial screen configs and returns a filtered list of
 * them.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import app.interstitial.model.ScreenConfig

interface InterstitialFilter {
    suspend fun filterInterstitials(interstitials: List<ScreenConfig>): List<ScreenConfig>
}
