/*
 * Trims the cached advanced-filter selection so it matches the filters that a search actually
 * applied. When the selection shrinks, the trimmed copy is saved back to the repository and
 * returned. It returns null when the feature is unavailable, nothing is cached, or no change is
 * needed.
 */
package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import app.coroutine.scope.CoroutineScopeProvider
import app.filter.AdvancedFilters
import kotlinx.coroutines.withContext

class AppliedFiltersUseCase(
    private val availabilityUseCase: AdvancedFiltersAccessUseCase,
    private val repo: AdvancedFiltersRepository,
    private val scope: CoroutineScopeProvider
) {
    suspend fun retainAppliedFilters(
        results: SearchResult
    ): AdvancedFilters? = withContext(scope.computeContext) {
        if (!availabilityUseCase.isAdvancedFiltersAvailable()) return@withContext null

        val current = repo.readCache() ?: return@withContext null
        var changed = false

        val currentIndex = current.activeFiltersIndex
        val appliedIndex = results.appliedFiltersIndex ?: emptyList()
        // If the search applied nothing but the cache has active filters, every selection is
        // cleared and filtersApplied is set to false.
        val updated = if (appliedIndex.isEmpty() && currentIndex.isNotEmpty()) {
            changed = true
            current.copy(
                filters = current.filters,
                // reset index to unselected in that case
                activeFiltersIndex = emptyMap(),
                activeFiltersLimit = current.activeFiltersLimit,
                filtersApplied = false,
            )
        } else if (appliedIndex.size < currentIndex.size) {
            // Only entries whose id appears in both lists survive; for example, a current index of
            // {3, 5, 7} with applied [5, 9] becomes {5}.
            changed = true
            current.copy(
                activeFiltersIndex = appliedIndex
                    .mapNotNull { index ->
                        // only include active filters that are applied in search results
                        currentIndex[index]?.let { index to it }
                    }
                    .toMap()
            )
        } else {
            // An applied list at least as long as the current index leaves the cache untouched,
            // and the result is null.
            null
        }
        if (changed) {
            repo.saveCache(updated ?: return@withContext null)
        }
        return@withContext updated
    }
}
