/*
 * Maps each interstitial tap to a one-shot command and never changes the state, which stays
 * Default. Add to profile becomes OpenEditProfile and maybe later becomes Dismiss. The when is a
 * statement with no else branch, so any other action is ignored.
 */
package com.aa.swipe.capturecurrentlyinto.vm.interstitial

import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialAction
import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialCommand
import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The currently-into interstitial: add to profile opens edit profile, maybe later closes.
 */
@HiltViewModel
class DordaRiaInterstitialViewModel @Inject constructor() :
    MviViewModel<DordaRiaInterstitialState>(DordaRiaInterstitialState.Default) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            DordaRiaInterstitialAction.AddToProfileTapped -> dispatchCommand(DordaRiaInterstitialCommand.OpenEditProfile)
            DordaRiaInterstitialAction.MaybeLaterTapped -> dispatchCommand(DordaRiaInterstitialCommand.Dismiss)
        }
    }
}
