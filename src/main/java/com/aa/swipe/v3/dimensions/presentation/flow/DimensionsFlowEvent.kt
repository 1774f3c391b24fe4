/*
 * Inputs to the dimensions flow, from starting at a tile selection and entry point through tapping
 * options, moving forward and back, reviewing, editing and exiting, including confirming or
 * dismissing an exit.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import app.ui.action.UiAction
import app.dimension.tiles.EntryPoint
import app.dimension.tiles.TileSelection

sealed class DimensionsFlowEvent : UiAction() {

    data class Started(
        val entry: TileSelection,
        val entryPoint: EntryPoint,
    ) : DimensionsFlowEvent()

    data class OptionTapped(
        val optionId: String,
    ) : DimensionsFlowEvent()

    data object ContinueTapped : DimensionsFlowEvent()

    data object BackTapped : DimensionsFlowEvent()

    data object ExitConfirmed : DimensionsFlowEvent()

    data object ExitDismissed : DimensionsFlowEvent()

    data object ReviewContinueTapped : DimensionsFlowEvent()

    /**
     * Carries the id of the dimension whose answer is to be edited.
     */
    data class EditTapped(
        val dimensionId: String,
    ) : DimensionsFlowEvent()

    data object ExitCompleteTapped : DimensionsFlowEvent()
}
