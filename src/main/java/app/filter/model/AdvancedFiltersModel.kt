/*
 * Groups advanced filters in an immutable list with a visibility flag and a timestamp.
 */
package app.filter.model

import kotlinx.collections.immutable.ImmutableList

data class AdvancedFiltersModel(
    val isVisible: Boolean,
    val filters: ImmutableList<AdvancedFilterModel>,
    val timestamp: Long
)
