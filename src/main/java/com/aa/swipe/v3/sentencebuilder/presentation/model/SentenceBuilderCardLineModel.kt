/*
 * One card line: the text around a blank, the blank's own text and its status.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

data class SentenceBuilderCardLineModel(
    val blankIndex: Int,
    val leadInText: String,
    val inlineText: String,
    val status: BlankStatus,
    val trailingText: String,
)
