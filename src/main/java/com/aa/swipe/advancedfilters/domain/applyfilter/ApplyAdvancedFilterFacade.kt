package com.aa.swipe.advancedfilters.domain.applyfilter

import app.coroutine.scope.CoroutineScopeProvider
import app.filter.FilterType2
import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The swiper's advanced filter pills: loads the filters into the shared cache, switches the pill
 * the member picks on or off (at most one paid toggle filter on at a time), and publishes each
 * resulting filter set for the swiper to search with.
 */
class ApplyAdvancedFilterFacade(
    private val scope: CoroutineScopeProvider,
    private val filtersRepo: AdvancedFiltersRepository,
    private val modelMapper: EntitlementFilterMapper,
) {
    private val filters = MutableSharedFlow<AdvancedFiltersModel>(replay = 1)

    fun observeFilters(): Flow<AdvancedFiltersModel> = filters.asSharedFlow()

    /** Loads the filters (from the cache, or fetched when it is empty) and publishes them. */
    fun initialize() {
        scope.ioScope.launch {
            filtersRepo.refreshFilters().join()
            val cached = filtersRepo.readCache() ?: return@launch
            filters.emit(modelMapper.toAdvancedFiltersModel(cached))
        }
    }

    /** Switches the filter with id [filterId] (the one its pill sends) on or off and publishes the result. */
    suspend fun applyFilter(filterId: Int) {
        val cached = filtersRepo.readCache() ?: return
        val target = cached.filters.firstOrNull { it.id == filterId } ?: return
        val active = cached.activeFiltersIndex.toMutableMap()
        if (active.containsKey(target.id)) {
            active.remove(target.id)
        } else {
            if (target.isPaidFilter && target.filterType == FilterType2.Toggle) {
                cached.filters
                    .filter { it.isPaidFilter && it.filterType == FilterType2.Toggle }
                    .forEach { active.remove(it.id) }
            }
            active[target.id] = emptySet()
        }
        val updated = cached.copy(activeFiltersIndex = active)
        filtersRepo.saveCache(updated)
        filters.emit(modelMapper.toAdvancedFiltersModel(updated))
    }

    /** Turns every filter off (the swiper is gone), keeping the loaded filters. */
    fun clear() {
        scope.ioScope.launch {
            val cached = filtersRepo.readCache() ?: return@launch
            filtersRepo.saveCache(cached.copy(activeFiltersIndex = emptyMap()))
        }
    }
}
