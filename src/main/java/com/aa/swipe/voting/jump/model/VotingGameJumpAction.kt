/*
 * User inputs from the jump page that the view model turns into navigation commands.
 */
package com.aa.swipe.voting.jump.model

import com.aa.swipe.mvi.vm.MviAction

sealed class VotingGameJumpAction : MviAction() {
    object Close : VotingGameJumpAction()
    object TapLearnMore : VotingGameJumpAction()
    object TapAnswerGame : VotingGameJumpAction()
}
