/*
 * Renders text colored by a design token. The String form wraps its text in an AnnotatedString and
 * delegates, and the AnnotatedString form merges the token into the caller's style before drawing
 * Material 3 Text.
 */
package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.designtokens2.ColorToken

/**
 * Text drawn in a design-token color. A gradient token (no single color) paints the text with
 * its brush.
 */
@Composable
fun AppText(
    text: String,
    color: ColorToken,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = AppText(AnnotatedString(text), color, modifier, style, textAlign, maxLines, overflow)

@Composable
fun AppText(
    text: AnnotatedString,
    color: ColorToken,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // A token whose color is Color.Unspecified is drawn as a gradient through its brush; otherwise
    // its solid color replaces the style's color. All other style fields carry over through copy.
    val tokenStyle = if (color.color == Color.Unspecified) style.copy(brush = color.brush) else style.copy(color = color.color)
    Text(
        text = text,
        modifier = modifier,
        style = tokenStyle,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
    )
}
