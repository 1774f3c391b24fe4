/*
 * Registers the Spotlight destination in the navigation graph with a Hilt-provided
 * SpotlightViewModel wrapped in an action dispatcher. The view model's state and command flow feed
 * the content view, whose start hook dispatches Started. Each rendered UI state is passed to the
 * Spotlight screen wrapper, where a buy tap dispatches BuySuperLike.
 */
package com.aa.swipe.v3.spotlight

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.aa.swipe.v3.navigation.ScreenViewedEffect
import com.aa.swipe.v3.spotlight.presentation.SpotlightAction2
import com.aa.swipe.v3.spotlight.presentation.SpotlightScreenV3Wrapper
import com.aa.swipe.v3.spotlight.presentation.SpotlightViewModel
import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

fun NavGraphBuilder.registerSpotlightRoute() {
    composable<SpotlightRoute> {
        val viewModel = hiltViewModel<SpotlightViewModel>()
        // The start hook and the buy button both send their actions through this one dispatcher.
        val dispatcher: ActionDispatcher = viewModel.toActionDispatcher()

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onCommand = {},
            onStart = {
                dispatcher.dispatch(SpotlightAction2.Started)
            },
        ) { uiState, _ ->
            ScreenViewedEffect("StandoutsScreen")
            SpotlightScreenV3Wrapper(
                state = uiState.value,
                onUserClick = {},
                onLearnMoreClicked = {},
                onSuperLikeClicked = {},
                onBuySuperLikeClicked = { dispatcher.dispatch(SpotlightAction2.BuySuperLike) },
            )
        }
    }
}
