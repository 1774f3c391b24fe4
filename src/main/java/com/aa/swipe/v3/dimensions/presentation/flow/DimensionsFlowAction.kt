/*
 * Commands the dimensions flow sends out: a finish carrying a saved flag, and a change in
 * selection state.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import com.aa.swipe.mvi.vm.MviCommand

sealed class DimensionsFlowAction : MviCommand() {
    data class Finish(
        val saved: Boolean,
    ) : DimensionsFlowAction()

    data class SelectionChanged(
        val isSelected: Boolean,
    ) : DimensionsFlowAction()
}
