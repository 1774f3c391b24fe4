/*
 * Suspends while the activity's interstitial helper evaluates the given evaluation type, then
 * returns its result, which may be null.
 */
package com.app.swipe.main

import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.interstitial.InterstitialResult

private class EvaluateInterstitialCoroutine(
    private val activity: MainActivity,
    private val evaluationType: InterstitialEvaluationType,
) {
    suspend operator fun invoke(): InterstitialResult? {
        return activity.determineInterstitialHelper.evveTraInterstitial(evaluationType)
    }
}
