/*
 * Renders text with one styled link span plus extra styled substrings, then hands it to
 * ClickableText; a click at any offset goes through invokeLinkClick to the single onLinkClicked
 * handler.
 */
package app.ui.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.tokens.ColorToken
import app.tokens.TypographyToken
import design.tokens.SemanticBodyTypographyTokens

/**
 * The offset is not passed on, so every click anywhere in the text fires the same handler.
 */
fun invokeLinkClick(onLinkClicked: () -> Unit, index: Int) {
    onLinkClicked()
}

@Composable
fun HyperlinkText(
    text: String,
    modifier: Modifier = Modifier,
    linkText: String? = null,
    links: List<String> = emptyList(),
    textStyle: TypographyToken = SemanticBodyTypographyTokens.smallProminent,
    color: ColorToken = ColorToken.defaultColor(),
    spanStyle: SpanStyle = SpanStyle(),
    onLinkClicked: () -> Unit
) {
    // With no linkText the whole text is styled from 0; for "Read terms" and linkText "terms",
    // start is 5 and end is 10.
    val textToAnnotate = linkText ?: text
    val linkTextStartIndex = text.indexOf(textToAnnotate)
    val linkTextEndIndex = linkTextStartIndex + textToAnnotate.length

    val annotatedString = AnnotatedString.Builder().apply {
        this.append(text)

        // indexOf returns -1 when linkText does not occur in text, so no span is added.
        if (linkTextStartIndex >= 0) {
            // merge lets values set in spanStyle override the decoration.
            addStyle(
                SpanStyle(textDecoration = TextDecoration.b.d()).merge(spanStyle),
                linkTextStartIndex,
                linkTextEndIndex
            )
        }

        // Only links found in the text are highlighted
        links.forEach { str ->
            val start = text.indexOf(str)
            val end = start + str.length
            // Only the first occurrence of each entry is styled; an absent entry gives start -1
            // and is skipped.
            if (start in text.indices && end in 0..text.length) {
                addStyle(
                    SpanStyle(fontWeight = FontWeight.b.b()),
                    start,
                    end
                )
            }
        }
    }.toAnnotatedString()

    val style: TextStyle = textStyle.style
        .copy(color = color.color)

    ClickableText(
        text = annotatedString,
        style = style,
        onClick = { offset: Int -> invokeLinkClick(onLinkClicked, offset) },
        modifier = modifier
    )
}
