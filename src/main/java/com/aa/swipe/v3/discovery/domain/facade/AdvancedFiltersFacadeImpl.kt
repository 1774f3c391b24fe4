/*
 * Implements the advanced filter contract around one mutable flow. clearFilters rebuilds the
 * filters through the loading use case, and applyFilter toggles one filter by id and tracks an
 * analytics event; both publish the resulting model to the flow, which callers only read. Filter
 * pill taps go straight to a separate use case and leave the flow untouched.
 */
package com.aa.swipe.v3.discovery.domain.facade

import analytics.AnalyticsEventBuilder
import app.filter.model.AdvancedFilterModel
import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersUseCase
import com.aa.swipe.advancedfilters.domain.ToggleFilterUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.discovery.domain.usecase.FilterClickResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implementation of [AdvancedFiltersFacade].
 *
 * Delegates to domain-layer UseCases for filter loading and toggle logic.
 * This class manages UI state exposure and analytics.
 */
class AdvancedFiltersFacadeImpl(
    private val loadAdvancedFiltersUseCase: AdvancedFiltersUseCase,
    private val toggleAdvancedFilterUseCase: ToggleFilterUseCase,
    private val handleAdvancedFilterClick: com.aa.swipe.v3.discovery.domain.usecase.AdvancedFiltersUseCase,
    private val eventTrackingManager: EventTrackingManager,
) : AdvancedFiltersFacade {
    /**
     * Starts as null, so observers see no filters until clearFilters or a successful applyFilter
     * publishes a model.
     */
    private val _advancedFilters: MutableStateFlow<AdvancedFiltersModel?> = MutableStateFlow(null)

    override val advancedFilters: StateFlow<AdvancedFiltersModel?> = _advancedFilters.asStateFlow()

    override suspend fun clearFilters() {
        // Both the onCreated callback and a non-null return value publish the models. A null
        // return leaves the flow as the callback left it.
        val models =
            loadAdvancedFiltersUseCase.createAdvancedFilters(onCreated = { models ->
                _advancedFilters.value = models
            })
        if (models != null) {
            _advancedFilters.value = models
        }
    }

    override suspend fun applyFilter(filter: AdvancedFilterModel): Boolean {
        // A null toggle result returns false without tracking an event or changing the flow.
        val models =
            toggleAdvancedFilterUseCase.toggleFilter(filter.id)
                ?: return false

        val updatedFilter = models.filters.firstOrNull { it.id == filter.id }
        val filterCategory = updatedFilter?.name ?: filter.name

        // Prefers the state reported by the toggled model. If the filter is missing from the
        // result, the tap is taken to flip it, so an input with isActive false is logged as
        // "true".
        val isActive =
            if (updatedFilter != null) {
                updatedFilter.isActive
            } else {
                !filter.isActive
            }

        val analyticsEventBuilder =
            AnalyticsEventBuilder()
                .setName("DISCOVER_PREFERENCES_ADVANCED_TAPPED")
        analyticsEventBuilder.setParams(
            mapOf(
                "Category" to filterCategory,
                "FilterId" to filter.id.toString(),
                "IsActive" to isActive.toString(),
            ),
        )
        eventTrackingManager.trackEvent(analyticsEventBuilder.build())

        _advancedFilters.value = models
        return true
    }

    override suspend fun handleFilterClick(filter: AdvancedFilterModel): FilterClickResult = handleAdvancedFilterClick.handleFilterPillTap(filter)
}
