package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Taps on the streaks interstitial: the claim (accept) button and the decline button.
 */
sealed class StreaksInterstitialAction : MviAction() {
    object ClaimTapped : StreaksInterstitialAction()
    object DeclineTapped : StreaksInterstitialAction()
}
