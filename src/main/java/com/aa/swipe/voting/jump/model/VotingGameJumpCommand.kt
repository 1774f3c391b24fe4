/*
 * Navigation requests the view model sends to the activity, which handles each one by finishing.
 */
package com.aa.swipe.voting.jump.model

import com.aa.swipe.model.game.Game
import com.aa.swipe.mvi.vm.MviCommand

sealed class VotingGameJumpCommand : MviCommand() {
    object Close : VotingGameJumpCommand()
    class GoToLearnMore(val url: String) : VotingGameJumpCommand()
    class GoToGameQuestions(val game: Game) : VotingGameJumpCommand()
}
