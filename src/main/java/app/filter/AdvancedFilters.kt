package app.filter

/**
 * activeFiltersIndex maps each Int key to a Set, so repeated strings collapse. filtersApplied
 * says whether the last search ran with these selections (AppliedFiltersUseCase clears it when
 * the search applied none).
 */
data class AdvancedFilters(
        val filters: List<AdvancedFilter>,
        val activeFiltersIndex: Map<Int, Set<String>>,
        val activeFiltersLimit: Int,
        val isVisible: Boolean,
        val filtersApplied: Boolean = false,
)
