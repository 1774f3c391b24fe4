package com.aa.swipe.v3.discovery.presentation.viewmodel

import app.filter.model.AdvancedFiltersModel
import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdateCollector(
    private val viewModel: DiscoveryViewModel
) : FlowCollector<AdvancedFiltersModel> {
    /**
     * Every emitted filter set overwrites tempFilters; the other screen-state fields are carried
     * over by copy.
     */
    override suspend fun emit(value: AdvancedFiltersModel) {
        applyItem(value)
    }

    suspend fun applyItem(filters: AdvancedFiltersModel) {
        viewModel.callUpdateState { state ->
            applyUpdate(filters, state)
        }
    }

    fun applyUpdate(filters: AdvancedFiltersModel, state: DiscoveryScreenState): DiscoveryScreenState =
        state.copy(tempFilters = filters)
}
