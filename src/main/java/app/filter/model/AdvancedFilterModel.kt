/*
 * Immutable data for one advanced filter; paid status defaults to false and the required feature
 * name to null.
 */
package app.filter.model

import app.filter.FilterType2

data class AdvancedFilterModel(
    val id: Int,
    val type: String,
    val name: String,
    val isActive: Boolean,
    val filterType: FilterType2,
    val settingId: Int,
    val isPaidFilter: Boolean = false,
    val requiredFeatureName: String? = null
)
