/*
 * Holds live filter choices: gender and orientation values, their string defaults, and age.
 */
package io.wondrous.sns.data.config

data class LiveFiltersConfig(
    val nearMyAgeEnabled: Boolean,
    val availableGenderFilters: List<String>,
    val defaultGenderFilter: String,
    val availableOrientationFilters: List<String>,
    val defaultOrientationFilter: String
)
