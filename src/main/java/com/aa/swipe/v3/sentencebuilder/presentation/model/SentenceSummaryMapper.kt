/*
 * Turns sentence-builder blanks and the user's answers into an immutable list of summary items,
 * each holding a title string resource, the answer text and an optional icon. buildSummaryItems
 * finds each blank's answer by attribute id and asks getAttributeTitleRes for the matching title.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import androidx.annotation.StringRes
import com.aa.swipe.R
import app.profile.format.iconForIcon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.sentencebuilder.SentenceBuilderBlank

private const val FAMILY_SIZE_ATTRIBUTE_ID = 25
private const val MARRIAGE_TIMELINE_ATTRIBUTE_ID = 1666
private const val HOMETOWN_ATTRIBUTE_ID = 1840
private const val TRADITION_ATTRIBUTE_ID = 1841

fun buildSummaryItems(
    blanks: List<SentenceBuilderBlank>,
    answeredOptions: Map<Int, String>,
): ImmutableList<SummaryItemModel> {
    // Blanks with no answer or an empty answer are dropped, so items keep the order of blanks but
    // can be fewer; three blanks with answers for two give two items.
    val items = blanks.mapNotNull { blank ->
        answeredOptions[blank.attributeId]
            ?.takeIf { answer -> answer.isNotEmpty() }
            ?.let { answer ->
                SummaryItemModel(
                    title = getAttributeTitleRes(blank.attributeId),
                    answer = answer,
                    icon = blank.icon?.iconForIcon(),
                )
            }
    }
    return items.toImmutableList()
}

@StringRes
fun getAttributeTitleRes(attributeId: Int): Int {
    // Only these four attribute ids have titles; any other id returns 0 rather than a string
    // resource.
    return when (attributeId) {
        FAMILY_SIZE_ATTRIBUTE_ID -> R.string.sentence_summary_title_family_size
        MARRIAGE_TIMELINE_ATTRIBUTE_ID -> R.string.sentence_summary_title_marriage_timeline
        HOMETOWN_ATTRIBUTE_ID -> R.string.sentence_summary_title_hometown
        TRADITION_ATTRIBUTE_ID -> R.string.sentence_summary_title_tradition
        else -> 0
    }
}
