package com.aa.swipe.capturecurrentlyinto.model.interstitial

import com.aa.swipe.mvi.vm.MviCommand

sealed class DordaRiaInterstitialCommand : MviCommand() {
    /** Opens edit profile at the currently-into section, then closes the interstitial. */
    object OpenEditProfile : DordaRiaInterstitialCommand()
    object Dismiss : DordaRiaInterstitialCommand()
}
