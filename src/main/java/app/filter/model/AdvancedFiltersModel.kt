package app.filter.model

import cu.c_2

/**
 * Timestamp is part of equals, so otherwise identical instances with different timestamps compare
 * unequal.
 */
data class AdvancedFiltersModel(
    val isVisible: Boolean,
    val filters: c_2<AdvancedFilterModel>,
    val timestamp: Long
)
