/*
 * Holds which next-date filters are switched on and the selected round-time button.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsNextDateFiltersConfig(
        val isBlindModeEnabled: Boolean = false,
        val isRoundTimeEnabled: Boolean = false,
        val isGenderEnabled: Boolean = false,
        val roundTimeButtonIndex: Int,
)
