/*
 * Describes one question with its title, label, selection limits and options.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import kotlinx.collections.immutable.ImmutableList

internal data class DimensionQuestionModel(
    val id: String,
    val label: String,
    val title: String,

    val minSelections: Int,
    val maxSelections: Int,
    val options: ImmutableList<DimensionOptionModel>,
) {
    /**
     * Computed again on each access from the options, in their order; empty when nothing is
     * selected.
     */
    val selectedOptionIds: List<String>
        get() = options.filter { it.isSelected }.map { it.id }
}
