package com.aa.swipe.interstitial

/**
 * The screen that shows the interstitials (the legacy MainActivity): interstitial fragments report
 * to it when they are shown or closed, or ask it for the next one.
 */
interface InterstitialHost {
    /** The interstitial of [type] is on screen: one of its evaluations for this session is used. */
    fun onInterstitialShown(type: InterstitialType2)

    /** Same as [onInterstitialShown], for interstitials that record their own showing. */
    fun markShown(type: InterstitialType2) = onInterstitialShown(type)

    /** The interstitial of [type] was closed: the next one is evaluated. */
    fun onInterstitialClosed(type: InterstitialType2)

    /** Evaluates the next interstitial after the one of [type]. */
    fun showInterstitial(type: InterstitialType2)
}
