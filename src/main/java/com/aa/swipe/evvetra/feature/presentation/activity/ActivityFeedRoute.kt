/*
 * Registers the activity feed destination in a navigation graph and adds a helper that navigates
 * to it. The destination gets its view model from Hilt and wraps each MviCommand so the external
 * handler sees it first. Only commands that the handler reports as unhandled are turned into view
 * model actions. AiSuggestionsContentView then binds the view model's state, command flow and
 * dispatcher to ActivityFeedScreen.
 */
package com.aa.swipe.evvetra.feature.presentation.activity

import app.activityfeed.ActivityFeedEvent
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.evvetra.feature.presentation.activity.view.ActivityFeedScreen
import com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.ActivityEvent
import com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.ActivityFeedViewModel
import com.aa.swipe.mvi.vm.MviCommand
import app.events6.TapEvent
import mvi.AiSuggestionsContentView
import mvi.dispatcher

fun NavGraphBuilder.activityFeedRoute(
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    composable<EvveTraActivity> { _ ->
        val viewModel: ActivityFeedViewModel = hiltViewModel()
        // Keyed on the handler and view model, so recomposition reuses the same lambda until
        // either of them changes.
        val resolvedHandler = remember(externalCommandHandler, viewModel) {
            { command: MviCommand ->
                // Commands the external handler does not consume are forwarded to the view model.
                if (!externalCommandHandler(command)) {
                    // A command that matches none of these three feed events takes no branch and
                    // is dropped.
                    when (command) {
                        is ActivityFeedEvent.CloseActivityFeed -> viewModel.sendAction(ActivityEvent.ActivityClosed)
                        is ActivityFeedEvent.UserOpened -> viewModel.sendAction(TapEvent.UserProfileTapped(command.userId))
                        is ActivityFeedEvent.PostOpened -> viewModel.sendAction(TapEvent.PostTapped(command.postId))
                    }
                }
            }
        }

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.dispatcher,
            onCommand = resolvedHandler,
        ) { state, dispatcher ->
            ActivityFeedScreen(viewState = state.value, dispatcher = dispatcher)
        }
    }
}

fun NavController.addEvveTraRoute() {
    navigate(EvveTraActivity)
}
