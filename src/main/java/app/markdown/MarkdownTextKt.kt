/*
 * Renders a markdown string as a single styled text with an optional trailing icon, laid out
 * together in one row. The markdown is turned into an annotated string using the given typography,
 * color, link setting and inline handlers, and the same style is passed to the text itself. The
 * row's horizontal arrangement is derived from the text alignment by resolveAlignment.
 */
package app.markdown

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import app.designtokens2.TextStyle
import kotlin.reflect.KClass
import app.ui.text2.Text

@Composable
fun MarkdownText(
    text: MarkdownString,
    modifier: Modifier = Modifier,
    color: ColorToken,
    typography: TextStyle,
    /** optional icon shown after the text **/
    @DrawableRes icon: Int? = null,
    paddings: PaddingValues = PaddingValues(start = 8.dp),
    textAlign: androidx.compose.ui.text.style.TextAlign? = null,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Companion.a(),
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    linkEnabled: Boolean = true,
    inlineContent: kotlinx.collections.immutable.ImmutableMap<KClass<*>, @Composable (AnnotatedString.Builder, MarkdownNode, Any, Int, Int) -> Boolean>? = null
) {
    // The arrangement follows textAlign, so the text and the trailing icon are positioned as one
    // group.
    Row(
        modifier = modifier,
        horizontalArrangement = textAlign.resolveAlignment(),
        verticalAlignment = androidx.compose.ui.Alignment.Companion.i()
    ) {
        // The conversion runs on every recomposition, and inlineContent handlers are looked up by
        // KClass with the builder, node and two ints passed in.
        Text(
            text = text.toAnnotatedString(
                typography = typography,
                color = color,
                linkEnabled = linkEnabled,
                inlineHandlers = inlineContent
            ),
            color = color,
            style = typography,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
        // Zero is never a valid Android resource id, so both null and 0 skip the icon.
        if (icon != null && icon != 0) {
            // Keyed on color so the filter is rebuilt only when the token changes.
            val colorFilter: ColorFilter? = remember(color) {
                // no tint when the token carries no usable color
                val c: ColorToken? = if (color.color == androidx.compose.ui.graphics.Color.Companion.h()) null else color
                // A null result leaves colorFilter null, so the icon keeps its own colors.
                c?.let { ColorFilter.tint(it.color) }
            }
            // With the default paddings this leaves an 8dp start gap between text and icon.
            Spacer(modifier = Modifier.padding(paddings))
            Image(
                painter = painterResource(icon),
                contentDescription = "Text Icon",
                modifier = w_2.t(Modifier, 16.dp),
                contentScale = androidx.compose.ui.layout.ContentScale.Companion.e(),
                colorFilter = colorFilter
            )
        }
    }
}

/** Maps the text alignment to the row's horizontal arrangement. */
fun androidx.compose.ui.text.style.TextAlign?.resolveAlignment(): c_2.e_2 = when (this) {
    // Null or any alignment not listed falls through to the else arrangement.
    androidx.compose.ui.text.style.TextAlign.Center -> c_2.a.e()
    androidx.compose.ui.text.style.TextAlign.Companion.b() -> c_2.a.f()
    androidx.compose.ui.text.style.TextAlign.Companion.e() -> c_2.a_2.a.c()
    androidx.compose.ui.text.style.TextAlign.Companion.d() -> c_2.a_2.a.b()
    else -> c_2.a.j()
}
