/*
 * Callback contract for an interstitial's two choices: accept its call to action, or decline.
 */
package com.aa.swipe.interstitial

interface InterstitialInteractor {
    fun ctaClicked()
    fun declineClicked()
}
