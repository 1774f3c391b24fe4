package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import app.filter.FilterType2
import app.filter.model.AdvancedFiltersModel

/**
 * Toggles a filter on or off in the cached filter state.
 *
 * When a paid toggle-type filter is switched on, all other paid toggle-type filters are
 * switched off first.
 */
class ToggleFilterUseCase(
    private val repo: AdvancedFiltersRepository,
    private val mapper: EntitlementFilterMapper,
    private val availableUseCase: AdvancedFiltersAccessUseCase,
) {
    /**
     * @param filterId The id of the filter to toggle.
     * @return The mapped [AdvancedFiltersModel], or `null` if the feature is not available,
     *   nothing is cached or no filter has this id.
     */
    suspend fun toggleFilter(filterId: Int): AdvancedFiltersModel? {
        // Without the feature, nothing is read or changed and the caller gets null.
        if (!availableUseCase.isAdvancedFiltersAvailable()) return null

        val cached = repo.readCache() ?: return null
        val targetFilter = cached.filters.find { it.id == filterId } ?: return null
        // Work on a copy so the cached map is never changed in place. The new state only takes
        // effect through the copy that is saved below.
        val newIndex = cached.activeFiltersIndex.toMutableMap()

        if (newIndex.containsKey(filterId)) {
            newIndex.remove(filterId)
        } else {
            // Enforce: only one paid toggle-type filter can be active at a time
            if (targetFilter.isPaidFilter && targetFilter.filterType == FilterType2.Toggle) {
                // Every paid toggle id is cleared before the target is added, so at most one stays
                // active. The target is not in the index on this path, so removing it too does no
                // harm.
                cached.filters
                    .filter { it.isPaidFilter && it.filterType == FilterType2.Toggle }
                    .map { it.id }
                    .forEach { newIndex.remove(it) }
            }
            // A newly active filter starts with no selected options.
            newIndex[filterId] = emptySet()
        }

        val updated = cached.copy(activeFiltersIndex = newIndex)
        // The state is saved before mapping, so the returned model matches the cache.
        repo.saveCache(updated)
        return mapper.toAdvancedFiltersModel(updated)
    }
}
