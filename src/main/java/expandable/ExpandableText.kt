/*
 * Renders text that starts collapsed to a line limit and offers a link to expand or collapse it.
 * Two pieces of state drive it: whether the text is expanded, and whether the collapsed layout
 * overflowed. The text's layout callback writes the second, and the link's visibility reads both.
 */
package expandable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.tokens.ColorToken
import app.tokens.SpacingToken
import app.ui.text2.Text
import tokens.TextStyleToken

/**
 * Text that collapses to [maxLines] lines; [readMore] shows when it overflows there and
 * [readLess] while it is expanded. The toggle sits [textSpacing] below the text.
 */
data class ExpandableTextProps(
    val text: String,
    val textColor: ColorToken,
    val textStyle: TextStyleToken,
    val readLess: String,
    val readMore: String,
    val linkStyle: TextStyleToken,
    val linkColor: ColorToken,
    val textSpacing: SpacingToken,
    val maxLines: Int,
)

@Composable
fun ExpandableText(props: ExpandableTextProps) {
    /**
     * Both states are keyed on props.text, so a new text starts collapsed and has its overflow
     * measured afresh.
     */
    var expanded by remember(props.text) { mutableStateOf(false) }
    var overflows by remember(props.text) { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(props.textSpacing.padding)) {
        // Overflow is recorded only while collapsed, so after expanding, overflows keeps its
        // collapsed value until the text collapses again.
        Text(
            text = props.text,
            color = props.textColor,
            style = props.textStyle,
            maxLines = if (expanded) Int.MAX_VALUE else props.maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!expanded) overflows = it.hasVisualOverflow },
        )
        // Example: with maxLines 3, text wrapping to 5 lines sets overflows and shows readMore;
        // text that fits in 2 lines shows no link.
        if (expanded || overflows) {
            Text(
                text = if (expanded) props.readLess else props.readMore,
                modifier = Modifier.clickable { expanded = !expanded },
                color = props.linkColor,
                style = props.linkStyle,
            )
        }
    }
}
