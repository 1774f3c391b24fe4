/*
 * Holds one answer option: its id, full and short text, and whether it is selected.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

internal data class DimensionOptionModel(
    val id: String,
    val text: String,
    val shortText: String,
    val isSelected: Boolean,
)
