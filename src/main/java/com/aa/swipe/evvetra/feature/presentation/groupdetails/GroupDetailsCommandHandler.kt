/*
 * Routes MVI commands raised on the group details screen. Each command is first offered to the
 * external handler, and only when that returns false is it mapped here to a view model action or a
 * snackbar message. The route passes the function returned by getCommandHandler to
 * AiSuggestionsContentView as its onCommand callback. The scope and snackbar host state it
 * receives are used to show messages asynchronously.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails

import android.content.Context
import app.calvimex.GroupEvent
import app.groupmembers2.ProfileCommand
import app.events6.TapEvent
import app.ui.UiCommand
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsAction
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsViewModel
import com.aa.swipe.mvi.vm.MviCommand
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import message.showMessage

class GroupDetailsCommandHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState,
    private val externalCommandHandler: (MviCommand) -> Boolean,
    private val viewModel: GroupDetailsViewModel
) {

    /**
     * Bound once, so getCommandHandler returns the same function reference for a given handler
     * instance.
     */
    private val internalCommandHandler: (MviCommand) -> Unit = ::handleCommand

    fun getCommandHandler(): (MviCommand) -> Unit {
        return internalCommandHandler
    }

    // Commands not consumed by the external handler are turned into view model actions.
    private fun handleCommand(command: MviCommand) {
        // The external handler runs first and takes priority: a true result means a command is not
        // handled here, even if a branch below matches it.
        val handled = externalCommandHandler(command)
        if (!handled) {
            // The when is used as a statement, so commands that match no branch are silently
            // dropped.
            when (command) {
                is GroupEvent.CloseGroupDetails -> {
                    viewModel.sendAction(GroupDetailsAction.CloseGroupDetails)
                }

                is ProfileCommand.GoToProfileCommand -> {
                    viewModel.sendAction(TapEvent.UserProfileTapped(command.userId))
                }

                is GroupEvent.ShowToast -> {
                    // The message is shown inside a coroutine launched on the passed scope rather
                    // than inside the handler call itself.
                    scope.launch {
                        snackBarHostState.showMessage(
                            context,
                            command.messageId,
                            command.args,
                            command.message
                        )
                    }
                }

                is GroupEvent.ShowUsersMatched -> {
                    viewModel.sendAction(TapEvent.ShowMatched(command.userId))
                }

                is GroupEvent.ShowDMs -> {
                    viewModel.sendAction(TapEvent.ShowDMs(command.userId))
                }

                is UiCommand.GoToProfileCommand -> {
                    // This branch and the ProfileCommand branch both map to the same
                    // UserProfileTapped action.
                    viewModel.sendAction(TapEvent.UserProfileTapped(command.userId))
                }

                is UiCommand.GoToPostCommand -> {
                    viewModel.sendAction(TapEvent.PostTapped(command.postId))
                }

                is UiCommand.GoToCreatePost -> {
                    viewModel.sendAction(TapEvent.CreatePostTapped(command.groupId))
                }
            }
        }
    }
}
