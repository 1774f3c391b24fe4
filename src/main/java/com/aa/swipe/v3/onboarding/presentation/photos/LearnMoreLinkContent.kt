/*
 * Renders a centered caption in which the linkText span of fullText, starting at startIndex, is
 * bold, can be underlined, and is tagged so that a tap on that span calls onLearnMoreClick.
 * LearnMoreLinkContent builds the styled string and passes each tap offset to
 * handleLearnMoreClick, which runs the callback only if the tag covers that offset.
 */
package com.aa.swipe.v3.onboarding.presentation.photos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
fun LearnMoreLinkContent(
    onLearnMoreClick: () -> Unit,
    fullText: String,
    startIndex: Int,
    state: PhotoState.MainPhotoRequired,
    linkText: String
) {
    val annotatedString = buildAnnotatedString {
        append(fullText)
        // A negative startIndex leaves the text plain and untagged, so no tap reaches
        // onLearnMoreClick. Otherwise, callers must keep startIndex + linkText.length within
        // fullText.length.
        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = if (state.helperTextBehavior.underlineLearnMore) {
                        TextDecoration.Underline
                    } else {
                        TextDecoration.None
                    },
                ),
                start = startIndex,
                end = startIndex + linkText.length,
            )
            // The tag covers the same range as the style. handleLearnMoreClick looks it up by the
            // same "LEARN_MORE" tag, so both literals must change together.
            addStringAnnotation(
                tag = "LEARN_MORE",
                annotation = "LEARN_MORE",
                start = startIndex,
                end = startIndex + linkText.length,
            )
        }
    }

    val textStyle = TypographyBodyTokens.caption.textStyle.copy(
        color = DesignTokens.Color.Semantic.text.color,
        textAlign = TextAlign.Center,
    )
    // The callback is keyed on the text and the callback, so a new lambda is made only when either
    // one changes.
    val onTextClick = remember(annotatedString, onLearnMoreClick) {
        { offset: Int ->
            handleLearnMoreClick(
                annotated = annotatedString,
                onLearnMoreClick = onLearnMoreClick,
                offset = offset,
            )
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(bottom = 8.dp),
        style = textStyle,
        onClick = onTextClick,
    )
}

private fun handleLearnMoreClick(
    annotated: AnnotatedString,
    onLearnMoreClick: () -> Unit,
    offset: Int,
) {
    // A query over [offset, offset] finds annotations that cover the tapped character. For
    // example, with startIndex 4 and a 10-character linkText, taps at offsets 4 to 13 fire the
    // callback, and a tap at offset 2 does nothing.
    annotated
        .getStringAnnotations("LEARN_MORE", offset, offset)
        .firstOrNull()
        ?.let { onLearnMoreClick() }
}
