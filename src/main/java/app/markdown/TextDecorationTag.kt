/*
 * Pairs each text decoration with an annotation tag and with its counterpart decoration.
 */
package app.markdown

import androidx.compose.ui.text.style.TextDecoration

/**
 * checkFor is a lambda because the two objects refer to each other, and a direct reference during
 * initialization could be null.
 */
internal sealed class TextDecorationTag(
    val annotationTag: String,
    val textDecoration: TextDecoration,
    val checkFor: () -> TextDecorationTag
) {
    object Underline: TextDecorationTag(
        annotationTag = "textDecorationTag#underline",
        textDecoration = TextDecoration.Underline,
        checkFor = { Strikethrough }
    )

    object Strikethrough: TextDecorationTag(
        annotationTag = "textDecorationTag#strikethrough",
        textDecoration = TextDecoration.LineThrough,
        checkFor = { Underline }
    )
}
