package com.aa.swipe.account.model

import com.aa.swipe.model.game.Game

sealed class GameCTACommand {
    /**
     * Default carries no game; GoToGameCommand names the game to open.
     */
    class Default: GameCTACommand()
    class GoToGameCommand(val game: Game): GameCTACommand() // go to a specific game
}
