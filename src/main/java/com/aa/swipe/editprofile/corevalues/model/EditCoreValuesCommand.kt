/*
 * Defines one-off instructions that the core-values edit view model sends to its screen. They
 * cover loading the displayed values with an optional explanation, moving between the selection
 * and explanation steps, leaving after a save and showing an error message.
 */
package com.aa.swipe.editprofile.corevalues.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import kotlinx.collections.immutable.ImmutableList

sealed class EditCoreValuesCommand : MviCommand() {
    data class LoadCoreValuesList(
        val values: ImmutableList<CoreValueDisplay>,
        val explanation: String?,
    ) : EditCoreValuesCommand()

    /**
     * existingExplanation is null when no explanation essay has been loaded yet.
     */
    data class NavigateToExplanation(
        val selectedValues: List<String>,
        val existingExplanation: String?,
    ) : EditCoreValuesCommand()

    data object NavigateBackFromCoreValues : EditCoreValuesCommand()

    data object NavigateToSelection : EditCoreValuesCommand()

    data object SaveCompleteNavigateBack : EditCoreValuesCommand()

    data class ShowError(val message: String) : EditCoreValuesCommand()
}
