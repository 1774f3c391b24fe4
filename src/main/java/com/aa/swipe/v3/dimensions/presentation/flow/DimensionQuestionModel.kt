package com.aa.swipe.v3.dimensions.presentation.flow

import cu.c_2

internal data class DimensionQuestionModel(
    val id: String,
    val label: String,
    val title: String,

    val minSelections: Int,
    val maxSelections: Int,
    val options: c_2<DimensionOptionModel>,
) {
    /**
     * Recomputed on every read, in option order; empty when no option is selected.
     */
    val selectedOptionIds: List<String>
        get() = options.filter { it.isSelected }.map { it.id }
}
