/*
 * Registers the discovery destination on a NavGraphBuilder and links its view model to the screen
 * through AiSuggestionsContentView. State and the dispatcher go down to DiscoveryScreen, and the
 * view model's commands come back to onCommand. Only two effects lead to navigation; every other
 * command is ignored here.
 */
package com.aa.swipe.v3.discovery.presentation.routes

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.v3.attention.presentation.AttentionRoute
import com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

/**
 * The discovery tab of the home screen's NavHost: the deck screen with its view model. The view
 * model's navigation effects that lead to another destination of the tab graph are followed here.
 */
fun NavGraphBuilder.discoveryRoute(navController: NavController) {
    // A type-safe destination keyed by the DiscoveryRoute type.
    composable<DiscoveryRoute> {
        // Scoped to this destination's back stack entry, so the same view model lasts as long as
        // the entry stays on the stack.
        val viewModel: DiscoveryViewModel = hiltViewModel()
        // A match opens DiscoveryMatchedRoute with both search modes passed as their value fields,
        // and the attention effect opens AttentionRoute.
        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = viewModel.toActionDispatcher(),
            onCommand = { command ->
                when (command) {
                    is DiscoveryEffect.NavigateToMatchedScreen -> navController.navigate(
                        DiscoveryMatchedRoute(
                            userId = command.userId,
                            mySearchModeValue = command.mySearchMode.value,
                            theirSearchModeValue = command.theirSearchMode.value,
                            sentReactionTypeId = command.sentReactionTypeId,
                            receivedReactionTypeId = command.receivedReactionTypeId,
                        )
                    )

                    is DiscoveryEffect.LaunchAttentionModal -> navController.navigate(AttentionRoute)
                    else -> Unit
                }
            },
        ) { state, dispatcher ->
            DiscoveryScreen(state = state.value, dispatcher = dispatcher)
        }
    }
}
