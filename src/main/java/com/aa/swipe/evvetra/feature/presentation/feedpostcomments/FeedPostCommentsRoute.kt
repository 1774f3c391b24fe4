/*
 * Registers the navigation destination for a post's comments screen and routes the commands that
 * screen emits. The destination gets a Hilt view model, reads the post id from the typed route,
 * and passes state, command flow and dispatcher to AiSuggestionsContentView, which renders
 * FeedPostCommentsScreen. Each command goes first to the external handler. Only when that handler
 * returns false does handleCommand act here, turning the command into a view-model action, a
 * snackbar message, or a result written to the previous back-stack entry before navigating up.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.feed.FeedAction
import message.showMessage
import mvi.AiSuggestionsContentView
import mvi.dispatcher
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.events6.TapEvent
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view.FeedPostCommentsScreen
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.FeedPostCommentsState
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.FeedPostCommentsViewModel

fun NavGraphBuilder.registerFeedPostCommentsRoute(
    navController: NavController,
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    composable<EvveTraFeedPostComments> { backStackEntry ->
        val viewModel = hiltViewModel<FeedPostCommentsViewModel>()
        // toRoute decodes the typed destination from the back-stack entry, so postId is the value
        // given to navigateToFeedPostComments.
        val route = backStackEntry.toRoute<EvveTraFeedPostComments>()
        val postIdFromDestination = route.postId
        // Remembered so the same snackbar host survives recomposition and is shared by the screen
        // and the command handler.
        val snackBarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // Wrapping the context in updated State lets the remembered command lambda always read the
        // current application context without being rebuilt.
        val applicationContext = rememberUpdatedState(LocalContext.current.applicationContext)
        // The onCommand lambda is remembered with the handler, scope, context holder, view model
        // and nav controller as keys, so it is recreated only when one of them changes.
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.dispatcher,
            onCommand = remember(
                externalCommandHandler,
                scope,
                applicationContext,
                viewModel,
                navController,
            ) {
                { command: MviCommand ->
                    handleCommand(
                        externalCommandHandler = externalCommandHandler,
                        scope = scope,
                        viewModel = viewModel,
                        navController = navController,
                        applicationContext = applicationContext,
                        snackBarHostState = snackBarHostState,
                        command = command,
                    )
                }
            },
            content = { state, dispatcher ->
                FeedPostCommentsScreen(
                    snackbarHostState = snackBarHostState,
                    feedPostCommentsViewState = state.value,
                    actionDispatcher = dispatcher,
                    initialPostId = postIdFromDestination,
                )
            },
        )
    }
}

fun NavController.navigateToFeedPostComments(postId: Long) {
    // Passing the route object makes the typed destination carry postId as its argument.
    navigate(EvveTraFeedPostComments(postId))
}

// Commands not consumed by the external handler are handled by this screen.
@Suppress("ComplexCondition")
private fun handleCommand(
    externalCommandHandler: (MviCommand) -> Boolean,
    scope: CoroutineScope,
    viewModel: FeedPostCommentsViewModel,
    navController: NavController,
    applicationContext: State<Context>,
    snackBarHostState: SnackbarHostState,
    command: MviCommand,
) {
    // A true result means another route consumed the command, and this screen does nothing further
    // with it.
    val handledByRegisteredRoutes = externalCommandHandler(command)
    if (!handledByRegisteredRoutes) {
        when (command) {
            is FeedAction.ShowToast -> {
                // Launched in the composition's coroutine scope, so a pending message is cancelled
                // when this destination leaves composition.
                scope.launch {
                    snackBarHostState.showMessage(
                        context = applicationContext.value,
                        messageId = command.messageId,
                        args = command.args,
                        message = command.message,
                    )
                }
            }

            is FeedAction.ShowUsersMatched -> {
                // User-facing taps are not handled here; they are forwarded to the view model as
                // tap events carrying the user id.
                viewModel.sendAction(TapEvent.ShowMatched(command.userId))
            }

            is FeedAction.ShowDMs -> {
                viewModel.sendAction(TapEvent.ShowDMs(command.userId))
            }

            is FeedAction.DismissPost -> {
                viewModel.sendAction(FeedPostCommentsState.FeedPostCommentsClosed)
            }

            is FeedAction.ShowBlockUser -> {
                viewModel.sendAction(TapEvent.BlockUserTapped(command.userId))
            }

            is FeedAction.GoToProfileCommand -> {
                viewModel.sendAction(TapEvent.UserProfileTapped(command.userId))
            }

            is FeedAction.GoToGroupDetails -> {
                viewModel.sendAction(TapEvent.GroupTapped(command.groupId))
            }

            is FeedAction.UpdatePostItemOnFeed -> {
                // The updated item is left in the previous entry's saved state under
                // "post_updated" for that screen to read. This screen stays open, and nothing is
                // written when there is no previous entry.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "post_updated",
                    command.postFeedItem,
                )
            }

            is FeedAction.DeletePostFromFeed -> {
                // The key is written before navigateUp so the deleted post id is already present
                // when the previous screen resumes.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "post_deleted",
                    command.postId,
                )
                navController.navigateUp()
            }

            is FeedAction.DeletePostsByUserFromFeed -> {
                // Same pattern as deletion: store the blocked user id under "user_blocked", then
                // leave this screen.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "user_blocked",
                    command.userId,
                )
                navController.navigateUp()
            }

            else -> Unit
        }
    }
}
