package app.filter

/**
 * activeFiltersIndex maps each Int key to a Set, so repeated strings collapse.
 */
data class AdvancedFilters(
        val filters: List<AdvancedFilter>,
        val activeFiltersIndex: Map<Int, Set<String>>,
        val activeFiltersLimit: Int,
        val isVisible: Boolean
)
