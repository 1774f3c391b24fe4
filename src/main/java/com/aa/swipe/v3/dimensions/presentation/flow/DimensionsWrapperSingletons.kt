/*
 * Keeps one shared composable lambda that renders the dimensions screen from the flow state and
 * passes the given action dispatcher through.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.runtime.Composable
import dispatch.ActionDispatcher
import androidx.compose.runtime.State

internal object DimensionsWrapperSingletons {
    /**
     * The lambda reads state.value during composition, so a change to step or showExitConfirmation
     * causes it to recompose.
     */
    val lambda1: @Composable (State<DimensionsFlowState>, ActionDispatcher) -> Unit =
        { state, actionDispatcher ->
            DimensionsScreen(
                step = state.value.step,
                actionDispatcher = actionDispatcher,
                showExitConfirmation = state.value.showExitConfirmation,
            )
        }
}
