package com.aa.swipe.v3.sentencebuilder.presentation.model

/**
 * An option with its value and display label.
 */
data class SentenceBuilderOptionModel(
    val value: Int,
    val label: String,
)
