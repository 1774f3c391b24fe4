/*
 * Maps a network SearchFiltersResult into AdvancedFilters, sorting filters and their options by
 * their order field and replacing missing values with defaults. toAdvancedFilters calls toFilter
 * for each filter, and toFilter calls toOptionList for that filter's options.
 */
package com.aa.swipe.advancedfilters.mapper

import app.filter.AdvancedFilter
import app.filter.AdvancedFilters
import app.filter.FilterOption
import app.filter.FilterType2
import com.aa.swipe.network.domains.profile.model.filters.SearchFilter
import com.aa.swipe.network.domains.profile.model.filters.SearchFilterOptions
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult

class SearchFiltersMapper {
    fun toAdvancedFilters(searchFiltersResult: SearchFiltersResult): AdvancedFilters {
        val filters = mutableListOf<AdvancedFilter>()
        // A null filter list gives an empty filter list instead of failing.
        searchFiltersResult.filters
            ?.sortedBy { it.order }
            ?.forEach { searchFilter ->
                filters += toFilter(searchFilter)
            }
        return AdvancedFilters(
            filters = filters,
            activeFiltersIndex = LinkedHashMap(),
            activeFiltersLimit = searchFiltersResult.filterSelectionLimit ?: 1,
            isVisible = false,
        )
    }

    fun toFilter(item: SearchFilter): AdvancedFilter = AdvancedFilter(
        id = item.id ?: 0,
        type = item.name ?: "",
        name = item.displayName ?: "",
        optionLimit = item.options?.limitForOptionSelection ?: 0,
        options = item.options?.let { toOptionList(it) } ?: emptyList(),
        filterType = FilterType2.fromValue(item.type),
        settingId = item.options?.id ?: 0,
        isPaidFilter = item.isPaidFilter ?: false,
        requiredFeature = item.requiredFeature,
        requiredFeatureName = item.requiredFeatureName,
    )

    fun toOptionList(item: SearchFilterOptions): List<FilterOption> {
        val options = mutableListOf<FilterOption>()
        item.options?.sortedBy { it.order }
            ?.forEach {
                options += FilterOption(
                    value = it.id ?: "",
                    label = it.displayName ?: "",
                )
            }
        return options
    }
}
