/*
 * Declares the contract for exposing advanced filter state as a read-only observable flow and for
 * toggling, clearing and handling taps on individual filters.
 */
package com.aa.swipe.v3.discovery.domain.facade

import app.filter.model.AdvancedFilterModel
import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.v3.discovery.domain.usecase.FilterClickResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Facade for advanced filters (presentation + domain).
 */
interface AdvancedFiltersFacade {
    val advancedFilters: StateFlow<AdvancedFiltersModel?>

    suspend fun applyFilter(filter: AdvancedFilterModel): Boolean

    suspend fun clearFilters()

    suspend fun handleFilterClick(filter: AdvancedFilterModel): FilterClickResult
}
