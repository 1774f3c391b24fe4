/*
 * Turns a domain blank into its presentation model, resolving the icon and reordering the options
 * so the selected one comes first.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import app.profile.format.iconForIcon
import app.sentencebuilder.SentenceBuilderBlank
import kotlinx.collections.immutable.toImmutableList

internal fun SentenceBuilderBlank.toBlankModel(selectedOptionValue: Int?): SentenceBuilderBlankModel =
    SentenceBuilderBlankModel(
        attributeId = attributeId,
        displayText = displayText,
        icon = icon?.iconForIcon(),
        // The selected option is moved to the front.
        options = options.sortedWith { left, right ->
            val leftIsSelected = selectedOptionValue != null && left.value == selectedOptionValue
            val rightIsSelected = selectedOptionValue != null && right.value == selectedOptionValue
            // True ranks before false here because right is compared to left. sortedWith is
            // stable, so options 1, 2, 3 with 2 selected become 2, 1, 3.
            rightIsSelected.compareTo(leftIsSelected)
        }.map { option ->
            SentenceBuilderOptionModel(
                value = option.value,
                label = option.label,
            )
        }.toImmutableList(),
    )
