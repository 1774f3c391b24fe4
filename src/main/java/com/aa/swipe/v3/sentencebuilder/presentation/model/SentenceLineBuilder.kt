package com.aa.swipe.v3.sentencebuilder.presentation.model

import collections.ImmutableLists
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
            idx == currentIndex -> AdContext.FOCUSED
            answer != null -> AdContext.FILLED
            else -> AdContext.OUTFOCUS
        }
        SentenceBuilderCardLineModel(
            id = idx,
            leadInText = blank.leadInText,
            value = answer ?: blank.hint,
            state = state,
            trailingText = blank.trailingText,
        )
    }
    return SentenceBuilderCardModel(
        prefixLine = prefixLine,
        lines = ImmutableLists.toImmutableList(lines),
    )
}
