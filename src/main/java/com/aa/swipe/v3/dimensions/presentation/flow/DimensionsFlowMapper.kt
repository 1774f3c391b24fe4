/*
 * Turns domain questions into UI question models, marking each option selected when its id appears
 * in the stored answers, and collapses a question model into a summary tile.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import app.dimensions.DimensionQuestion
import kotlinx.collections.immutable.toImmutableList
import app.dimension.tiles.DimensionTileModel

internal fun DimensionQuestion.toDimensionQuestion(
    answers: Map<String, List<String>>,
): DimensionQuestionModel {
    // A question with no stored answers gets an empty list, so all of its options start
    // unselected.
    val selectedIds = answers[id].orEmpty()
    return DimensionQuestionModel(
        id = id,
        label = label,
        title = title,
        minSelections = minSelections,
        maxSelections = maxSelections,
        options = options
            .map { option ->
                DimensionOptionModel(
                    id = option.id,
                    text = option.text,
                    shortText = option.shortText,
                    isSelected = option.id in selectedIds,
                )
            }
            .toImmutableList(),
    )
}

/**
 * The answer joins the short text of the selected options in option order, so selecting A and C
 * gives "A, C". With none selected, the answer is an empty string.
 */
internal fun DimensionQuestionModel.toSummaryTile(): DimensionTileModel =
    DimensionTileModel(
        id = id,
        label = label,
        answer = options
            .filter { it.isSelected }
            .joinToString(separator = ", ") { it.shortText },
    )
