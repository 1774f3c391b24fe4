/*
 * A card's leading text followed by its ordered sentence lines.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class SentenceBuilderCardModel(
    val prefixText: String,
    val lines: ImmutableList<SentenceBuilderCardLineModel>,
)
