/*
 * One-off outcomes for the interstitial: open a game's questions, open a web page by URL, or close
 * the screen.
 */
package com.aa.swipe.voting.interstitial.model

import com.aa.swipe.model.game.Game
import com.aa.swipe.mvi.vm.MviCommand

sealed class VotingGameInterstitialCommand : MviCommand() {
    class GoToGameQuestions(val game: Game) : VotingGameInterstitialCommand()
    class GoToWebView(val url: String) : VotingGameInterstitialCommand()
    object CloseCommand : VotingGameInterstitialCommand()
}
