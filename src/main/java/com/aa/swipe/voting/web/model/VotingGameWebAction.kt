/*
 * User events for the voting game web screen: back, close, and a page-loaded event telling whether
 * back history exists.
 */
package com.aa.swipe.voting.web.model

import com.aa.swipe.mvi.vm.MviAction

sealed class VotingGameWebAction : MviAction() {
    object BackAction : VotingGameWebAction()
    object CloseAction : VotingGameWebAction()
    class PageLoadedAction(val hasBackStack: Boolean) : VotingGameWebAction()
}
