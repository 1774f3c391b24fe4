/*
 * Holds the display data for one blank together with its options.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class SentenceBuilderBlankModel(
    val attributeId: Int,
    val displayText: String,
    val icon: Int?,
    val options: ImmutableList<SentenceBuilderOptionModel>,
)
