package com.aa.swipe.advancedfilters.domain

import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository

class AdvancedFiltersUseCase(
    private val getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
    private val initializeAdvancedFiltersFromPreferencesUseCase: InitializeAdvancedFiltersFromPreferencesUseCase,
    private val repo: AdvancedFiltersRepository,
) {
    suspend fun createAdvancedFilters(
        onCreated: suspend (AdvancedFiltersModel?) -> Unit,
    ): AdvancedFiltersModel? {
        // The caller receives the freshly fetched model first. The value returned is the
        // preference-initialised model, or null.
        return repo.trackLoad {
            // Fetch filters with a forced refresh
            val searchFiltersModel = getAdvancedFiltersModelUseCase.fetchSearchFilters(forceGet = true)

            // Hand the fetched model to the caller
            onCreated(searchFiltersModel)

            // Then initialize filters from user's preference settings
            initializeAdvancedFiltersFromPreferencesUseCase.initialize()
        }
    }
}
