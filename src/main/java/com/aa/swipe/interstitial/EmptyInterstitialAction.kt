/*
 * An interstitial action whose perform does nothing.
 */
package com.aa.swipe.interstitial

class EmptyInterstitialAction(type: InterstitialType2) : InterstitialCallback.InterstitialActionCallback(type) {

    override fun perform() {
        // No-Op
    }
}
