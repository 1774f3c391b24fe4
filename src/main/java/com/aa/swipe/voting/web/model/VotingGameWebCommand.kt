/*
 * One-off commands the web screen's view model emits, either to go back or to close.
 */
package com.aa.swipe.voting.web.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class VotingGameWebCommand : MviCommand() {
    object BackCommand : VotingGameWebCommand()
    object CloseCommand : VotingGameWebCommand()
}
