/*
 * Holds the guidelines screen state as string resource ids: a title, a call-to-action label with a
 * visibility flag, and seven default guideline items with one span each. getSubtitle resolves the
 * subtitle and its bold fragment from resources and builds an AnnotatedString that bolds the
 * fragment's first occurrence. Because it calls stringResource, it can only be called from a
 * composable.
 */
package ui.guidelines

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.base.viewmodel.UiState
import app.resources.StringResources

/**
 * Every field has a default, so a no-argument instance already describes the full default screen
 * with the call-to-action visible.
 */
data class GuidelinesViewState(
    val title: Int = StringResources.evvetra_guidelines_title,
    val ctaText: Int = StringResources.evvetra_guidelines_cta,
    val ctaVisible: Boolean = true,
    val guidelines: List<GuidelineItemState> = listOf(
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_1,
            listOf(StringResources.evvetra_guidelines_item_1_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_2,
            listOf(StringResources.evvetra_guidelines_item_2_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_3,
            listOf(StringResources.evvetra_guidelines_item_3_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_4,
            listOf(StringResources.evvetra_guidelines_item_4_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_5,
            listOf(StringResources.evvetra_guidelines_item_5_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_6,
            listOf(StringResources.evvetra_guidelines_item_6_span),
        ),
        GuidelineItemState(
            StringResources.evvetra_guidelines_item_7,
            listOf(StringResources.evvetra_guidelines_item_7_span),
        ),
    ),
) : UiState() {
    @Composable
    fun getSubtitle(): AnnotatedString {
        return buildAnnotatedString {
            val subtitle = stringResource(StringResources.evvetra_guidelines_subtitle)
            append(subtitle)
            val subtitleSpan = stringResource(StringResources.evvetra_guidelines_subtitle_bold_span)
            // Only the first occurrence is found: in "Read all rules" the fragment "all" starts at
            // 5, and an absent fragment gives -1.
            val spanStartIndex = subtitle.indexOf(subtitleSpan)
            // An absent fragment "xyz" gives end -1 + 3 = 2, so the check below must also test the
            // start index.
            val spanEndIndex = spanStartIndex + subtitleSpan.length
            // Bold is added only when the span range lies within the subtitle; otherwise the plain
            // text is shown.
            if (spanStartIndex in subtitle.indices && spanEndIndex <= subtitle.length) {
                // The range is half-open, so start 5 and end 8 bold exactly "all".
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start = spanStartIndex,
                    end = spanEndIndex,
                )
            }
        }
    }
}
