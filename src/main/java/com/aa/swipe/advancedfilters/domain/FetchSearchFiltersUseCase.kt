/*
 * Loads the advanced search filters on the IO context and maps them into an AdvancedFiltersModel.
 * Unless forceGet is set, it returns null when filters are unavailable. A null cache after the
 * refresh also yields null.
 */
package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import app.coroutine.scope.CoroutineScopeProvider
import app.filter.model.AdvancedFiltersModel
import kotlinx.coroutines.withContext

class FetchSearchFiltersUseCase(
    private val scope: CoroutineScopeProvider,
    private val repo: AdvancedFiltersRepository,
    private val mapper: EntitlementFilterMapper,
    private val availableUseCase: AdvancedFiltersAccessUseCase,
) {
    suspend fun fetchSearchFilters(forceGet: Boolean = false): AdvancedFiltersModel? = withContext(scope.ioContext) {
        if (!forceGet && !availableUseCase.isAdvancedFiltersAvailable()) {
            return@withContext null
        }

        // The refresh is joined before the cache is read, so the read sees the result of that
        // refresh.
        repo.refreshFilters().join()
        val filters = repo.readCache() ?: return@withContext null
        mapper.toAdvancedFiltersModel(filters)
    }
}
