package com.aa.swipe.v3.dimensions.domain

/**
 * Selection policy for a dimension question. Capped multi-select: a pick appends and a deselect
 * preserves positional order; once the cap is reached a new pick is a no-op (only deselection
 * is allowed), and a single-select question swaps its one selection out instead.
 */
class SelectionToggler {
    fun toggleSelection(
        selected: List<String>,
        optionId: String,
        maxSelections: Int,
    ): List<String> =
        when {
            optionId in selected -> {
                // Tapping the only selection never clears it, so a single-select question always
                // keeps an answer.
                if (maxSelections == 1) {
                    selected // single-select: the selected option stays selected
                } else {
                    selected - optionId // deselecting frees a slot
                }
            }
            maxSelections == 1 -> listOf(optionId)
            // With a cap of three and two picked, a third pick is appended and a fourth is
            // ignored.
            selected.size < maxSelections -> selected + optionId
            // cap reached: no new answers can be added until a previous selection is deselected
            else -> selected
        }
}
