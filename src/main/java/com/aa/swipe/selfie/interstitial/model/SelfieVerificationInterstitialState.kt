package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviState

/** ctaText is read on the base type by the interstitial's binding; it is null while loading. */
sealed class SelfieVerificationInterstitialState(open val ctaText: String?) : MviState() {
    data object Loading : SelfieVerificationInterstitialState(null)

    /** The texts of the page shown: its title, the background note and the CTA. */
    data class Loaded(
        val title: String,
        val description: String,
        override val ctaText: String,
    ) : SelfieVerificationInterstitialState(ctaText)
}
