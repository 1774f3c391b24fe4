package com.aa.swipe.advancedfilters.domain

import app.filter.FilterType2
import app.filter.model.AdvancedFiltersModel
import app.logging4.Logger
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache
import com.aa.swipe.v3.preferences.domain.facade.SettingsResult

/**
 * Initializes advanced filters from user's preference settings.
 *
 * Filters are matched to settings by `setting.id == filter.settingId`; the selected values
 * of a matched setting become the filter's active values.
 */
class InitializeAdvancedFiltersFromPreferencesUseCase(
    private val preferenceSettingsFacade: ProfileSettingsCache,
    private val advancedFiltersRepository: AdvancedFiltersRepository,
    private val mapper: EntitlementFilterMapper,
) {
    /**
     * Returns null when settings fail to load, when there is no cached model, or when any step
     * throws. Otherwise the rebuilt model is saved before it is mapped.
     */
    suspend fun initialize(): AdvancedFiltersModel? {
        return try {
            // Get preference settings
            val settings = when (val result = preferenceSettingsFacade.getSettings()) {
                is SettingsResult.Success -> result.settings
                else -> {
                    Logger.logError(
                        TAG,
                        Exception("Failed to load preference settings"),
                        "Failed to load preference settings",
                    )
                    return null
                }
            }

            // Get cached filters
            val advancedFilters = advancedFiltersRepository.readCache() ?: return null

            // Build updated active filters map (Filter id → selected value labels)
            val newActiveFilters = mutableMapOf<Int, MutableSet<String>>()
            // Holds filters whose setting had non-empty selections, even if every selection value
            // was null. The second pass skips these, so such a Toggle loses any earlier
            // activation.
            val matchedFilters = mutableSetOf<Int>() // Track which filters we've already matched

            // First pass: Match by settingId
            advancedFilters.filters.forEach { filter ->
                // Find the setting that matches this filter
                val setting = settings.firstOrNull { it.id == filter.settingId }
                if (setting != null && setting.selections.isNotEmpty()) {
                    matchedFilters.add(filter.id)

                    // Get selected values from setting, converted to String
                    val selectedValues = setting.selections
                        .mapNotNull { it.value?.toString() }
                        .toMutableSet()

                    if (selectedValues.isNotEmpty()) {
                        when (filter.filterType) {
                            FilterType2.Toggle -> {
                                // Matched Toggle filters are activated without values
                                newActiveFilters[filter.id] = mutableSetOf()
                            }
                            FilterType2.MultiChoice -> {
                                // For multichoice filters, activate if user has selection(s)
                                // Respect the optionLimit from the filter configuration
                                val limitedValues = selectedValues.take(filter.optionLimit)
                                newActiveFilters[filter.id] = limitedValues.toMutableSet()
                            }
                            // Unknown filters get no entry, so they drop out of the active map.
                            FilterType2.Unknown -> {}
                        }
                    }
                }
            }

            // Second pass: Handle Toggle filters that were not matched to a setting
            advancedFilters.filters.forEach { filter ->
                if (filter.filterType == FilterType2.Toggle && !matchedFilters.contains(filter.id)) {
                    // Preserve existing toggle activations but do NOT add new ones
                    if (advancedFilters.activeFiltersIndex.containsKey(filter.id)) {
                        // A key present with a null value is kept as an empty set, which still
                        // marks the Toggle active.
                        val currentActiveValues = advancedFilters.activeFiltersIndex[filter.id]?.toMutableSet() ?: mutableSetOf()
                        newActiveFilters[filter.id] = currentActiveValues
                    }
                }
            }

            // Update cached filters with new active state
            val updatedFilters = advancedFilters.copy(activeFiltersIndex = newActiveFilters)
            advancedFiltersRepository.saveCache(updatedFilters)

            mapper.toAdvancedFiltersModel(updatedFilters)
        } catch (e: Exception) {
            Logger.logError(TAG, e, "Failed to initialize filters from preferences: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "InitializeAdvancedFiltersFromPreferencesUseCase"
    }
}
