package com.aa.swipe.game.interstitial.model

import com.aa.swipe.model.game.Game

/**
 * One-shot effects of the game interstitial: open the game, show the opt-out prompt, show the
 * load failure, close. Default is the value before any command was sent.
 */
abstract class GameInterstitialCommand {
    class Default : GameInterstitialCommand()
    class Play(val game: Game?) : GameInterstitialCommand()
    class ShowOptOut(val game: Game?) : GameInterstitialCommand()
    class ShowFailure : GameInterstitialCommand()
    class Close : GameInterstitialCommand()
}
