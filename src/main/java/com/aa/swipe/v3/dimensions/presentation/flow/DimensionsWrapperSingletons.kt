package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.runtime.Composable
import dispatch.ActionDispatcher
import t0.m2_2

/**
 * Reads state.value on each call, so DimensionsScreen always gets the current step and
 * exit-confirmation flag.
 */
internal object DimensionsWrapperSingletons {
    val lambda1: @Composable (m2_2<DimensionsFlowState>, ActionDispatcher) -> Unit =
        { state, actionDispatcher ->
            DimensionsScreen(
                step = state.value.step,
                actionDispatcher = actionDispatcher,
                showExitConfirmation = state.value.showExitConfirmation,
            )
        }
}
