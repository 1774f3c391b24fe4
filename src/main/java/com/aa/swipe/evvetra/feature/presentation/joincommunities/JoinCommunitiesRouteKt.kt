/*
 * Registers the Join Communities destination and adds a NavController extension that goes to it.
 * The destination gets a Hilt view model from the current ViewModelStoreOwner. Each command goes
 * to the caller's handler first; only commands it declines are turned into view model events. The
 * screen is rendered through AiSuggestionsContentView, with isOnboarding taken from the graph
 * builder and system back dispatched as BackPressed.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities

import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.evvetra.feature.presentation.joincommunities.view.JoinCommunitiesScreen
import com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.JoinCommunitiesEvent
import com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.JoinCommunitiesViewModel
import app.community.GroupDetailsSheetEvent
import mvi.AiSuggestionsContentView
import mvi.dispatcher

/**
 * Despite the name, this only navigates. evveTraJoinCommunities must already have registered the
 * route in the graph, or navigate throws.
 */
fun NavController.addJoinCommunitiesRoute() {
    navigate(JoinCommunitiesRoute)
}

/**
 * @param isOnboarding Whether the screen is shown as part of the onboarding flow.
 * @param externalCommandHandler A handler for external commands. Returns true if the command was handled, false
 *        otherwise.
 */
@Suppress("LongMethod")
fun NavGraphBuilder.evveTraJoinCommunities(
    isOnboarding: Boolean,
    externalCommandHandler: (MviCommand) -> Boolean,
) {
    // Inside a navigation-compose destination, LocalViewModelStoreOwner is the back stack entry,
    // so the view model lives as long as this entry.
    composable<JoinCommunitiesRoute> { _ ->
        val joinCommunitiesViewModel = hiltViewModel<JoinCommunitiesViewModel>(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        )

        // A true result from externalCommandHandler stops local handling, so the caller can
        // override the Continue and Skip mappings.
        val handleCommand: (MviCommand) -> Unit = { command ->
            if (!externalCommandHandler(command)) {
                // Commands that are not Continue or Skip are dropped when the external handler
                // declines them.
                when (command) {
                    is GroupDetailsSheetEvent.Continue -> {
                        // Continue from the group details sheet is reported as a dismissal, not as
                        // a separate continue event.
                        joinCommunitiesViewModel.sendAction(
                            JoinCommunitiesEvent.JoinCommunitiesDismissed,
                        )
                    }

                    is GroupDetailsSheetEvent.Skip -> {
                        // Skip gets its own event, so the view model can tell it apart from
                        // Continue.
                        joinCommunitiesViewModel.sendAction(
                            JoinCommunitiesEvent.JoinCommunitiesSkipped,
                        )
                    }
                }
            }
        }

        // The content lambda receives the view model's state and dispatcher, and the back handler
        // dispatches through that dispatcher.
        AiSuggestionsContentView(
            state = joinCommunitiesViewModel.state,
            commands = joinCommunitiesViewModel.commandFlow,
            dispatcher = joinCommunitiesViewModel.dispatcher,
            onCommand = handleCommand,
        ) { state, dispatcher ->
            BackHandler(
                onBack = {
                    dispatcher.dispatch(app.community.JoinCommunitiesEvent.BackPressed)
                },
            )
            // isOnboarding is copied onto the state on every recomposition, so the flag always
            // comes from the graph builder and not from the view model.
            JoinCommunitiesScreen(
                viewState = state.value.copy(isOnboarding = isOnboarding),
                dispatcher = dispatcher,
            )
        }
    }
}
