package com.aa.swipe.voting.web.model

import com.aa.swipe.mvi.vm.Command

/**
 * One-off events for the screen, kept apart from State.
 */
sealed class VotingGameWebCommand : Command() {
    object BackCommand : VotingGameWebCommand()
    object CloseCommand : VotingGameWebCommand()
}
