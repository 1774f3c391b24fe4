package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.api.dto.SearchFilterDTO
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class SearchFiltersUseCase(
    private val availableUseCase: AdvancedFiltersAccessUseCase,
    private val repo: AdvancedFiltersRepository,
    private val scope: CoroutineScopeProvider,
) {

    /**
     * Returns a list of active search filters with selected options from the cache.
     * Waits up to [INITIAL_LOAD_WAIT_MS] for the initial load before reading the cache.
     * Returns null if advanced filters are unavailable, nothing is cached, or no filters exist.
     */
    suspend fun loadSearchFilters(): List<SearchFilterDTO>? = withContext(scope.ioContext) {
        if (!availableUseCase.isAdvancedFiltersAvailable()) {
            return@withContext null
        }

        // Wait for the initial load, bounded by a timeout.
        withTimeoutOrNull(INITIAL_LOAD_WAIT_MS) {
            repo.awaitIdle()
        }

        val cached = repo.readCache() ?: return@withContext null

        // We have cached filters; map all keys to selected values or null
        buildList {
            cached.activeFiltersIndex.forEach { (key, selectedIds) ->
                // If none selected, send null
                add(
                    SearchFilterDTO(
                        filterId = key,
                        optionIds = selectedIds.takeIf { it.isNotEmpty() }?.toList(),
                    ),
                )
            }
        }.takeIf { it.isNotEmpty() }
    }

    private companion object {
        const val INITIAL_LOAD_WAIT_MS = 3000L
    }
}
