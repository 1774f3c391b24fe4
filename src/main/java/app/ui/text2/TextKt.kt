/*
 * Wraps the Material 3 Text composable so callers pass colour and text-style tokens instead of a
 * raw Color and TextStyle. The two token overloads choose how colour reaches Material: a specified
 * solid colour goes in as the colour argument, otherwise the token's brush is merged into the
 * style. The app.designtokens2.ColorToken overloads rebuild an app.tokens.ColorToken from
 * whichever of colour or brush is set, wrap the plain TextStyle in a TextStyleToken, and call the
 * token overloads. Every other argument passes through unchanged.
 */
package app.ui.text2

import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.tokens.ColorToken
import tokens.TextStyleToken

/**
 * String form. The layout arguments from fontStyle to onTextLayout keep Material's own names and
 * defaults, so a call written for Material Text still compiles here once colour and style are
 * turned into tokens.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    style: TextStyleToken = TextStyleToken.Default,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The solid colour wins whenever it is specified. For example, a token holding an opaque red
    // takes this branch, and any brush it also holds is ignored. Only a token whose colour is
    // Color.Unspecified falls through to the brush path.
    if (color.color != Color.Unspecified){
        // The first three arguments are positional and must stay in Material's order: text,
        // modifier, colour. Everything after them is named, so the argument order there does not
        // matter.
        MaterialText(
            text,
            modifier,
            color.color,
            softWrap = softWrap,
            style = style.textStyle,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
    } else MaterialText(
        // No solid color: the token's brush is applied through the style instead.
        text,
        modifier,
        Color.Unspecified,
        softWrap = softWrap,
        style = style.textStyle.merge(TextStyle(brush = color.brush)),
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )

}

/**
 * AnnotatedString form with the same colour handling as the String form. Separate overloads are
 * needed because Material exposes Text for String and for AnnotatedString as distinct functions.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Default,
    style: TextStyleToken = TextStyleToken.Default,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The check here must stay in step with the String form. If the two differ, the same token
    // would paint plain text and annotated text differently.
    if (color.color != Color.Unspecified){
        // As in the String form, the style goes in unmerged on this path. The solid colour is
        // passed on its own as Material's colour argument.
        MaterialText(
            text,
            modifier,
            color.color,
            softWrap = softWrap,
            style = style.textStyle,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
    } else MaterialText(
        // No solid color: the token's brush is applied through the style instead.
        text,
        modifier,
        Color.Unspecified,
        softWrap = softWrap,
        style = style.textStyle.merge(TextStyle(brush = color.brush)),
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )

}

/**
 * For callers holding the token set's colour ([app.designtokens2.ColorToken]) and a plain Compose
 * [TextStyle]: the same mapping as above (a solid colour wins, otherwise the brush is used).
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: app.designtokens2.ColorToken,
    style: TextStyle = TextStyle.Default,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Text(
    text,
    modifier,
    if (color.color != Color.Unspecified) ColorToken(color.color) else ColorToken(color.brush),
    TextStyleToken(style),
    fontStyle, textDecoration, textAlign, overflow, softWrap, maxLines, minLines, onTextLayout,
)

/** The [AnnotatedString] form of the overload above, for annotated text such as links. */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: app.designtokens2.ColorToken,
    style: TextStyle = TextStyle.Default,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Text(
    text,
    modifier,
    if (color.color != Color.Unspecified) ColorToken(color.color) else ColorToken(color.brush),
    TextStyleToken(style),
    fontStyle, textDecoration, textAlign, overflow, softWrap, maxLines, minLines, onTextLayout,
)
