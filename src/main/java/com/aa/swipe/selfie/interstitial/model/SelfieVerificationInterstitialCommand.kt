/*
 * Effects of the interstitial: show its dialog, move the pager to a position, start verification,
 * dismiss the dialog, or open the learn-more content.
 */
package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SelfieVerificationInterstitialCommand : MviCommand() {
    data object ShowInterstitialDialog : SelfieVerificationInterstitialCommand()

    data class ChangePagerPosition(val position: Int) : SelfieVerificationInterstitialCommand()

    data object GoToSelfieVerification : SelfieVerificationInterstitialCommand()

    data object DismissSelfieInterstitialDialog : SelfieVerificationInterstitialCommand()

    data object LearnMoreAboutSelfieVerification : SelfieVerificationInterstitialCommand()
}
