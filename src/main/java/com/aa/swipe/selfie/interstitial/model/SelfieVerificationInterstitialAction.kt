/*
 * Inputs of the selfie verification interstitial: the pager moved to a page position, the CTA was
 * tapped, try later, or learn more.
 */
package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SelfieVerificationInterstitialAction : MviAction() {
    data class PageSwapped(val position: Int) : SelfieVerificationInterstitialAction()

    data object CTATapped : SelfieVerificationInterstitialAction()

    data object TryLater : SelfieVerificationInterstitialAction()

    data object LearnMore : SelfieVerificationInterstitialAction()
}
