package com.aa.swipe.v3.sentencebuilder.presentation.model

import kotlinx.collections.immutable.toImmutableList
import app.sentencebuilder.SentenceBuilderBlank

/**
 * Builds the sentence card model: one line per blank. The blank at [currentIndex] is focused,
 * answered blanks show their answer and the others show their hint.
 */
fun buildLine(
    prefixLine: String,
    blanks: List<SentenceBuilderBlank>,
    answeredOptions: Map<Int, String>,
    currentIndex: Int,
): SentenceBuilderCardModel {
    // Answers are keyed by attributeId, not position; a blank answer counts as unanswered and
    // shows the hint.
    val lines = blanks.mapIndexed { idx, blank ->
        val answer = answeredOptions[blank.attributeId]?.takeIf { it.isNotBlank() }
        // The focused blank stays FOCUSED even when answered, while still showing its answer.
        val state = when {
            idx == currentIndex -> BlankStatus.FOCUSED
            answer != null -> BlankStatus.FILLED
            else -> BlankStatus.OUTFOCUS
        }
        SentenceBuilderCardLineModel(
            blankIndex = idx,
            leadInText = blank.leadInText,
            inlineText = answer ?: blank.hint,
            status = state,
            trailingText = blank.trailingText,
        )
    }
    return SentenceBuilderCardModel(
        prefixText = prefixLine,
        lines = lines.toImmutableList(),
    )
}
