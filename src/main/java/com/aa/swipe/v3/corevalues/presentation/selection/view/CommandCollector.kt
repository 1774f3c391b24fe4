/*
 * Turns each SelectionEffect from a flow into a call on one of three callbacks given at
 * construction. Navigating to the explanation gets the selected values, going back gets no
 * arguments, and showing an error gets the message. Nothing is stored between emissions.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.view

import app.corevalues.selection.SelectionEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class CommandCollector(private val onNavigateToExplanation: (ImmutableList<String>) -> Unit,
                               private val onNavigateBack: () -> Unit,
                               private val onShowError: (String) -> Unit): FlowCollector<SelectionEffect> {
    /**
     * Each effect is handled on the collecting coroutine and is not buffered here, so a slow
     * callback delays the next emission.
     */
    override suspend fun emit(value: SelectionEffect) {
        when (value) {
            is SelectionEffect.NavigateToCoreValuesExplanation -> {
                onNavigateToExplanation(value.selectedValues)
            }

            is SelectionEffect.NavigateBackFromSelection -> {
                onNavigateBack()
            }

            is SelectionEffect.ShowSelectionError -> {
                onShowError(value.message)
            }
        }
    }
}
