/*
 * Handles a streaks reward command by building the streaks interstitial fragment for its reward
 * and handing it to the activity to show as an interstitial.
 */
package com.app.swipe.main

import com.aa.swipe.interstitial.InterstitialResult
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand

/** StreaksInterstitialFragment.Companion.newInstance(...); runShowInterstitial(InterstitialResult.FragmentResult(...)) */
internal class StreaksRewardCommandHandler(private val command: MviCommand, private val activity: MainActivity) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any command other than ShowRewardInterstitial, so
        // only that command may be routed here.
        val streaksInterstitialFragment =
            StreaksInterstitialFragment.newInstance((command as StreaksToastsCommand.ShowRewardInterstitial).reward)
        activity.runShowInterstitial(
            InterstitialResult.FragmentResult(
                streaksInterstitialFragment,
                InterstitialType2.StreaksReward,
            )
        )
    }
}
