/*
 * Registers the create-post destination in a navigation graph and offers a helper for navigating
 * to it. The destination gets its view model, reads the optional group id from the typed route,
 * and renders the screen through AiSuggestionsContentView, which links the view model's state,
 * command flow and dispatcher to the screen. Each command goes to the external handler first. Only
 * when that returns false is it handled here: a snackbar message, an action sent to the view
 * model, or nothing.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.mvi.vm.MviCommand
import com.elvodex.evvetra.feature.presentation.createpost.view.CreatePostScreen
import com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel.CreatePostState
import com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel.CreatePostViewModel
import com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesAction
import app.createpost.events.UiEvent
import kotlinx.coroutines.launch
import message.showMessage
import mvi.AiSuggestionsContentView
import mvi.dispatcher

fun NavGraphBuilder.createPost(
    navController: NavController,
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    // The destination is matched by the EvveTraCreatePost route type, whose serialized fields
    // carry the arguments.
    composable<EvveTraCreatePost> { navBackStackEntry ->
        val createPostViewModel: CreatePostViewModel = hiltViewModel()
        val argsCreatePost = navBackStackEntry.toRoute<EvveTraCreatePost>()
        // Null when navigated without a group; passed unchanged to the screen as initialGroupId.
        val groupId = argsCreatePost.groupId
        // Read lazily so the coroutine below always sees the latest context
        val applicationContext by rememberUpdatedState(LocalContext.current)
        val scope = rememberCoroutineScope()
        // Remembered so the same host survives recomposition, keeping messages queued from
        // onCommand tied to the host the screen displays.
        val snackBarHostState = remember { SnackbarHostState() }

        val onCommand = { command: MviCommand ->
            if (externalCommandHandler(command).not()) {
                when (command) {
                    is UiEvent.ShowToast -> scope.launch {
                        snackBarHostState.showMessage(
                            applicationContext,
                            command.messageId,
                            command.args,
                            command.message
                        )
                    }
                    is UiEvent.CloseCreatePost -> {
                        createPostViewModel.sendAction(CreatePostState.CreatePostClosed)
                    }
                    is UiEvent.PostCreated -> {
                        // Hands the new post id to the screen below under the "new_post_created"
                        // key; skipped when there is no previous back stack entry.
                        navController.previousBackStackEntry?.savedStateHandle?.set("new_post_created", command.postId)
                        createPostViewModel.sendAction(CreatePostState.PostCreated)
                    }
                    is UiEvent.ShowGuidelines -> {
                        createPostViewModel.sendAction(GuidelinesAction.OpenGuidelines)
                    }
                    else -> { }
                }
            }
        }

        AiSuggestionsContentView(
            state = createPostViewModel.state,
            commands = createPostViewModel.commandFlow,
            dispatcher = createPostViewModel.dispatcher,
            onCommand = onCommand,
        ) { state, dispatch ->
            CreatePostScreen(
                snackBarHostState = snackBarHostState,
                viewState = state.value,
                dispatcher = dispatch,
                initialGroupId = groupId
            )
        }
    }
}

fun NavController.navigateToCreatePost(groupId: Int?) {
    navigate(EvveTraCreatePost(groupId = groupId))
}
