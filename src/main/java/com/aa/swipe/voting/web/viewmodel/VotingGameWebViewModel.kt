/*
 * Turns voting game web actions into commands or state. Back and close actions become the matching
 * commands for the activity. A page-loaded action replaces the Loading state with Loaded, which
 * carries the stored title and the WebView's back-history flag.
 */
package com.aa.swipe.voting.web.viewmodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.voting.web.model.VotingGameWebAction
import com.aa.swipe.voting.web.model.VotingGameWebCommand
import com.aa.swipe.voting.web.model.VotingGameWebState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VotingGameWebViewModel @Inject constructor() : MviViewModel<VotingGameWebState>(initialState = VotingGameWebState.Loading) {

    /**
     * lateinit, so setTitle must run before any PageLoadedAction; otherwise reading title throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: String

    override suspend fun handleAction(action: MviAction) = when (action) {
        is VotingGameWebAction.BackAction -> dispatchCommand(VotingGameWebCommand.BackCommand)
        is VotingGameWebAction.CloseAction -> dispatchCommand(VotingGameWebCommand.CloseCommand)
        is VotingGameWebAction.PageLoadedAction -> updateState(
            VotingGameWebState.Loaded(
                backEnabled = action.hasBackStack,
                title = title
            )
        )
        else -> Unit
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
