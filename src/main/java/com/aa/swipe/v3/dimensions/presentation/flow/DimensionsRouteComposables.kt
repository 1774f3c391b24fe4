/*
 * Shows the dimensions flow as a navigation route inside a tab. It gets a Hilt-scoped
 * DimensionsFlowViewModel, hides the home bottom bar while the route is in composition and renders
 * DimensionsScreen from the view model state. Commands from the view model reach onCommand: Finish
 * pops the tab back stack and SelectionChanged plays a haptic. The flow always starts with
 * AllQuestions and MeDashboard, because this route reads no arguments from its back stack entry.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.aa.swipe.v3.home.presentation.HomeEvent
import com.aa.swipe.v3.home.presentation.LocalBottomBarController
import com.aa.swipe.v3.navigation.LocalTabNavController
import com.aa.swipe.mvi.vm.MviCommand
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal object DimensionsRouteComposables {

    /**
     * The NavBackStackEntry parameter is not used, so every visit to this route starts the same
     * way.
     */
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel: DimensionsFlowViewModel = hiltViewModel()
        val navController = LocalTabNavController.current
        val dispatcher = viewModel.toActionDispatcher()

        val bottomBarController = LocalBottomBarController.current

        // Hide the bottom bar while this route is shown
        DisposableEffect(bottomBarController) {
            // The effect is keyed on the controller. If a different controller is provided,
            // onDispose shows the bar through the old one before the new one hides it. If the
            // controller is null, nothing is sent in either direction.
            bottomBarController?.dispatch(HomeEvent.SetBottomBarVisibility(false))
            // Showing the bar again on dispose puts it back when the route leaves composition,
            // whether it is popped or replaced.
            onDispose { bottomBarController?.dispatch(HomeEvent.SetBottomBarVisibility(true)) }
        }

        val haptic = LocalHapticFeedback.current

        val onCommand: (MviCommand) -> Unit = { command ->
            when (command) {
                is DimensionsFlowAction.Finish -> {
                    // This only pops the tab back stack and passes no saved flag to the previous
                    // destination, unlike the fragment host.
                    navController.popBackStack()
                }
                is DimensionsFlowAction.SelectionChanged -> {
                    // A selection plays LongPress and a deselection plays TextHandleMove, which
                    // gives the two changes different feedback.
                    haptic.performHapticFeedback(if (command.isSelected) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove)
                }
                else -> Unit
            }
        }

        AiSuggestionsContentView(
            state = viewModel.state,
            commands = viewModel.commandFlow,
            dispatcher = dispatcher,
            onStart = { dispatcher.dispatch(DimensionsFlowEvent.Started(TileSelection.AllQuestions, EntryPoint.MeDashboard)) },
            onCommand = onCommand,
            content = { state, d ->
                DimensionsScreen(
                    step = state.value.step,
                    dispatcher = d,
                    showExitConfirmation = state.value.showExitConfirmation
                )
            }
        )
    }
}
