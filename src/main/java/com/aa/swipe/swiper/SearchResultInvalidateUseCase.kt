/*
 * Clears the cached advanced-filter selection when advanced filters are unavailable but a search
 * response still reports applied filters, and tells the caller whether that case was hit.
 * handleSearchResults simply forwards to saveSearchFilters.
 */
package com.aa.swipe.swiper

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse

class SearchResultInvalidateUseCase(
    private val advancedFiltersAvailableUseCase: AdvancedFiltersAccessUseCase,
    private val advancedFiltersRepository: AdvancedFiltersRepository
) {

    suspend fun saveSearchFilters(searchResults: Map<Int, ApiResponse<SearchResult>>): Boolean {
        // A response counts only if its data is non-null and its appliedFiltersIndex is non-empty;
        // a single such entry among many is enough.
        if (!advancedFiltersAvailableUseCase.isAdvancedFiltersAvailable() &&
            searchResults.any { !it.value.data?.appliedFiltersIndex.isNullOrEmpty() }
        ) {
            // Returns true even when there is no cache and nothing is saved.
            advancedFiltersRepository.readCache()?.let {
                advancedFiltersRepository.saveCache(it.copy(activeFiltersIndex = mapOf(), isVisible = false))
            }
            return true
        }
        return false
    }

    suspend fun handleSearchResults(searchResults: Map<Int, ApiResponse<SearchResult>>): Boolean {
        return saveSearchFilters(searchResults)
    }
}
