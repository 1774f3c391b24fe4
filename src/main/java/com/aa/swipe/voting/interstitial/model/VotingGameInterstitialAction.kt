/*
 * The three user actions the voting game interstitial can send, each a singleton carrying no data.
 */
package com.aa.swipe.voting.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

sealed class VotingGameInterstitialAction : MviAction() {
    object NoThanksAction : VotingGameInterstitialAction()
    object ContinueAction : VotingGameInterstitialAction()
    object CloseAction : VotingGameInterstitialAction()
}
