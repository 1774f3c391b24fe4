/*
 * Renders body text with chosen phrases in bold: the plain text goes into an annotated string, and
 * each listed phrase that is found gets a bold span over its range.
 */
package evvetra.guidelines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.text2.Text
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens

@Composable
fun GuidelineText(
    text: String,
    list: List<String> = listOf(),
    modifier: Modifier = Modifier
) {
    val builder = AnnotatedString.Builder()
    builder.append(text)

    // Emphasise the first occurrence of each highlighted phrase
    for (word in list) {
        val start = text.indexOf(word)
        val end = start + word.length

        // A missing phrase gives start -1 and is skipped. For "kind" in "Be kind", start is 3 and
        // end is 7, which equals text.length and is accepted.
        if (start in text.indices && end in 0..text.length) {
            builder.addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = start, end = end
            )
        }
    }

    Text(
        text = builder.toAnnotatedString(),
        modifier = modifier,
        color = ModeColor.onOnDarkBackground,
        style = SemanticBodyTypographyTokens.medium
    )
}
