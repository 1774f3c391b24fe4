/*
 * Turns the facade's domain selection states into screen state. Each emitted value is mapped to
 * display items by the view model's toSelectionItems. The result is merged with copy into the view
 * model's current state and written back through setState, so fields this copy does not touch keep
 * their earlier values.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.viewmodel

import com.aa.swipe.v3.corevalues.domain.selection.model.CoreValuesSelectionDomainState as DomainCoreValuesSelectionState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class CoreValuesSelectionCollector(
    private val viewModel: CoreValuesSelectionViewModel,
) : FlowCollector<DomainCoreValuesSelectionState> {
    /**
     * Runs once per emission, in the coroutine that collects the facade state.
     */
    override suspend fun emit(value: DomainCoreValuesSelectionState) {
        val items = viewModel.toSelectionItems(value)
        viewModel.setState(
            viewModel.state.value.copy(
                isLoading = value.isLoading,
                values = items.toImmutableList(),
                selectedCount = value.selectedIds.size,
                requiredSelectionCount = value.requiredSelectionCount,
                isContinueEnabled = value.hasCompletedSelection,
                error = value.error,
            )
        )
    }
}
