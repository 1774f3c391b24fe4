/*
 * Carries one text label as an immutable value with structural equality.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

data class SentenceBuilderChapterModel(
    val label: String,
)
