package com.aa.swipe.capturecurrentlyinto.model.interstitial

import com.aa.swipe.mvi.vm.MviState

/** The page shows fixed content, so there is a single state. */
sealed class DordaRiaInterstitialState : MviState() {
    object Default : DordaRiaInterstitialState()
}
