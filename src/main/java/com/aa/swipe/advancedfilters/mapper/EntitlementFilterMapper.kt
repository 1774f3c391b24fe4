/*
 * Turns an AdvancedFilters into an AdvancedFiltersModel, rebuilding each filter as a model whose
 * active flag is recomputed. Each filter is first built as inactive so the access checker sees a
 * neutral model. It is then copied with the combined flag. Filters keep their source order, and
 * the whole model is stamped with the current time.
 */
package com.aa.swipe.advancedfilters.mapper

import app.filter.AdvancedFilters
import app.filter.model.AdvancedFilterModel
import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker
import kotlinx.collections.immutable.persistentListOf

class EntitlementFilterMapper(
    private val checkEntitlement: AdvancedFilterAccessChecker
) {

    suspend fun toAdvancedFiltersModel(
        advancedFilters: AdvancedFilters
    ): AdvancedFiltersModel {
        val activeFilterIds = advancedFilters.activeFiltersIndex
        val filters = mutableListOf<AdvancedFilterModel>()
        advancedFilters.filters.forEach { f ->
            val filterModel = AdvancedFilterModel(
                id = f.id,
                type = f.type,
                name = f.name,
                isActive = false,
                filterType = f.filterType,
                settingId = f.settingId,
                isPaidFilter = f.isPaidFilter,
                requiredFeatureName = f.requiredFeatureName
            )

            // Activity is looked up by filter id only, so if id 7 is in the index but access is
            // denied, the filter ends up inactive.
            val isActive = activeFilterIds.containsKey(f.id)
            val hasAccessToFilter = checkEntitlement.checkFilterAccess(filterModel)

            // A filter only stays active when the user is entitled to it
            val isFilterActive = filterModel.copy(
                isActive = isActive && hasAccessToFilter
            )

            filters.add(isFilterActive)
        }

        return AdvancedFiltersModel(
            isVisible = advancedFilters.isVisible,
            filters = persistentListOf(*filters.toTypedArray()),
            timestamp = System.currentTimeMillis(),
        )
    }
}
