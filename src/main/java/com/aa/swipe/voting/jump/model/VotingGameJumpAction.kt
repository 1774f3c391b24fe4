package com.aa.swipe.voting.jump.model

import com.aa.swipe.mvi.vm.Action

/**
 * User intents from the jump page, each handled by the view model.
 */
sealed class VotingGameJumpAction : Action() {
    object Close : VotingGameJumpAction()
    object TapLearnMore : VotingGameJumpAction()
    object TapAnswerGame : VotingGameJumpAction()
}
