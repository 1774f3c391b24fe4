package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import app.interstitial.model.ScreenConfig

/**
 * Turns a single [ScreenConfig] into a [DiscoveryDeckInterstitial].
 *
 * Returns null when the payload doesn't satisfy the use case's contract.
 */
interface InterstitialUseCase {
    /**
     * Null means the payload was rejected. This covers both a name or template meant for another
     * use case and content that fails validation.
     */
    suspend fun evaluate(interstitial: ScreenConfig): DiscoveryDeckInterstitial?
}
