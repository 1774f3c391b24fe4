package com.app.swipe.main

import android.os.Bundle
import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.interstitial.InterstitialResult

/** Takes the rate card bundle off the intent once, then evaluates the interstitial with it. */
private class RateCardBundleCoroutine(
    private val activity: MainActivity,
    private val evaluationType: InterstitialEvaluationType,
) {
    suspend operator fun invoke(): InterstitialResult? {
        // Clearing the extra after reading makes the bundle one-shot, so later evaluations on this
        // intent get null. The intent is rewritten only when a bundle was present.
        val bundle = activity.getIntent().getBundleExtra("com.aa.swipe.ratecard.domain.BUNDLE_NAME")
            ?.also { activity.getIntent().putExtra("com.aa.swipe.ratecard.domain.BUNDLE_NAME", null as Bundle?) }
        return activity.determineInterstitialHelper.rateCardDiscountInterstitial(evaluationType, bundle)
    }
}
