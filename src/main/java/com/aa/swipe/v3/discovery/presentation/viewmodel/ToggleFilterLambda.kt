package com.aa.swipe.v3.discovery.presentation.viewmodel

import app.filter.model.AdvancedFilterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.Logger

internal class ToggleFilterLambda(
    private val setActive: Boolean?,
    private val filter: AdvancedFilterModel,
    private val viewModel: DiscoveryViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With setActive null the early return never fires, so the filter is always applied.
        try {
            // Nothing to do when the filter is already in the requested state
            if (setActive != null && filter.isActive == setActive) return
            viewModel.callUpdateState {
                copy(isFiltersLoading = true)
            }
            val success = viewModel.advancedFiltersFacade.applyFilter(filter)
            if (success) {
                // The feed reloads only when applyFilter reports success, launched in
                // viewModelScope.
                viewModel.viewModelScope.launch { RefreshFeedLambda(viewModel).invoke(this) }
            }
        } catch (e: Exception) {
            Logger.error("Error toggling filter", e, e.message.toString())
            // Any exception here falls back to a deck refresh.
            viewModel.callRefreshDeck()
        }
    }
}
