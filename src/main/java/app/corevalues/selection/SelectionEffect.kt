/*
 * One-off commands for the core values selection screen: show an error message, go back, or move
 * on with the selected values as strings.
 */
package app.corevalues.selection

import com.aa.swipe.mvi.vm.MviCommand

sealed class SelectionEffect : MviCommand() {
    data class ShowSelectionError(val message: String) : SelectionEffect()

    data class NavigateToCoreValuesExplanation(val selectedValues: kotlinx.collections.immutable.ImmutableList<String>) : SelectionEffect()

    data object NavigateBackFromSelection : SelectionEffect()
}
