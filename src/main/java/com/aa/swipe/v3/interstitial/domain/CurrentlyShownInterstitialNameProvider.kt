/*
 * Supplies the name of the interstitial currently recorded as shown.
 */
package com.aa.swipe.v3.interstitial.domain

interface CurrentlyShownInterstitialNameProvider {
    suspend fun getCurrentlyShownInterstitialName(): String
}
