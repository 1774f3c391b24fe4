/*
 * Re-saves the cached advanced-filter state as visible when it has active selections, and reports
 * whether it did; unavailable filters or an empty cache return false without writing.
 */
package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

class AvailableFiltersResetter(
    private val availableUseCase: AdvancedFiltersAccessUseCase,
    private val advancedFiltersRepo: AdvancedFiltersRepository
) {

    suspend fun resetAvailableFilters(): Boolean {
        if (!availableUseCase.isAdvancedFiltersAvailable()) {
            return false
        }

        val filterUiStateModel = advancedFiltersRepo.readCache() ?: return false
        val hasActiveFilters = filterUiStateModel.activeFiltersIndex.isNotEmpty()

        // A non-empty active index is the only case that writes the cache.
        if (hasActiveFilters) {
            advancedFiltersRepo.saveCache(filterUiStateModel.copy(isVisible = true))
        }

        return hasActiveFilters
    }
}
