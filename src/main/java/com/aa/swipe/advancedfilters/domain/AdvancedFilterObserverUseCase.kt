package com.aa.swipe.advancedfilters.domain

import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

class AdvancedFilterObserverUseCase(
    private val repo: AdvancedFiltersRepository,
    private val mapper: EntitlementFilterMapper,
    private val availableUseCase: AdvancedFiltersAccessUseCase,
) {
    /**
     * Returns null when filters are unavailable or the cache is still empty after one refresh.
     */
    suspend fun updateVisibility(isVisible: Boolean): AdvancedFiltersModel? {
        // Check if advanced filters are available
        if (!availableUseCase.isAdvancedFiltersAvailable()) {
            return null
        }

        var advancedFilters = repo.readCache()

        // If no cached filters, trigger a refresh
        if (advancedFilters == null) {
            // Trigger a refresh and wait for it to complete
            repo.refreshFilters().join()
            advancedFilters = repo.readCache()
        }

        if (advancedFilters == null) return null

        val updatedFilters = advancedFilters.copy(isVisible = isVisible)
        repo.saveCache(updatedFilters)
        return mapper.toAdvancedFiltersModel(updatedFilters)
    }
}
