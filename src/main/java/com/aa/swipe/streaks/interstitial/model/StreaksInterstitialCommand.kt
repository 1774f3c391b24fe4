/*
 * One-off events from StreaksInterstitialViewModel: close the interstitial, or claim a reward
 * whose accept action opens a URL.
 */
package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class StreaksInterstitialCommand : MviCommand() {
    object DismissInterstitial : StreaksInterstitialCommand()
    object ClaimNiftReward : StreaksInterstitialCommand()
}
