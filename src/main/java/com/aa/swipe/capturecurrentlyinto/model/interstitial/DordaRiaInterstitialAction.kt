/*
 * The two taps on the interstitial, which its view model maps to opening edit profile or
 * dismissing.
 */
package com.aa.swipe.capturecurrentlyinto.model.interstitial

import com.aa.swipe.mvi.vm.MviAction

/** Taps on the currently-into interstitial. */
sealed class DordaRiaInterstitialAction : MviAction() {
    object AddToProfileTapped : DordaRiaInterstitialAction()
    object MaybeLaterTapped : DordaRiaInterstitialAction()
}
