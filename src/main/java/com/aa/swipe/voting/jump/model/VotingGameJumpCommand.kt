package com.aa.swipe.voting.jump.model

import com.aa.swipe.model.game.Game
import com.aa.swipe.mvi.vm.Command

/**
 * One-shot navigation events; the activity finishes after either GoTo command.
 */
sealed class VotingGameJumpCommand : Command() {
    object Close : VotingGameJumpCommand()
    class GoToLearnMore(val url: String) : VotingGameJumpCommand()
    class GoToGameQuestions(val game: Game) : VotingGameJumpCommand()
}
