/*
 * Renders a question as one scrolling list: a single first item holding an optional header, the
 * title and an optional subtitle, then one selectable row per option. Rows use the single-select
 * style when singleSelectStyle is true and the multi-select style otherwise. Nothing here stores a
 * selection; each row reads isSelected and reports taps through onOptionClick, so the caller owns
 * the state.
 */
package com.aa.swipe.v3.design.components.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.v3.design.components.actionrow.ActionRow
import com.aa.swipe.v3.design.components.actionrow.MultiSelect
import com.aa.swipe.v3.design.components.actionrow.SingleSelect
import kotlinx.collections.immutable.ImmutableList
import app.ui.text2.Text

/**
 * Lazy list showing an optional header, a title and an optional subtitle,
 * followed by one selectable row per option.
 */
@Composable
fun <T> SelectionQuestionList(
    title: String,
    options: ImmutableList<T>,
    optionText: (T) -> String,
    isSelected: (T) -> Boolean,
    onOptionClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitleAlpha: Float = 1f,
    singleSelectStyle: Boolean = false,
    itemKey: (T.() -> Any)? = null,
    leadingContent: ((T) -> (@Composable (RowScope.() -> Unit))?)? = null,
    header: @Composable (() -> Unit)? = null,
) {
    // The page margin is given as contentPadding rather than as a modifier, so it insets the
    // content while the list itself still fills its bounds.
    val listPadding = DesignTokens.Spacing.layoutMarginPage.size
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = listPadding,
            end = listPadding,
            bottom = BottomPadding,
        ),
    ) {
        // Header, title and subtitle share one item, so they scroll together and the option
        // indexes below start at 0 with the first option.
        item {
            header?.invoke()
            Text(
                text = title,
                style = TypographyHeadingTokens.lg,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(
                    bottom = when {
                        // With a subtitle, the title gets 16.dp and the subtitle then adds the
                        // 40.dp gap; without one, the title takes the 40.dp gap itself.
                        subtitle != null -> TitleToSubtitleGap
                        else -> HeaderToOptionsGap
                    },
                ),
            )
            // Alpha only fades how the subtitle is drawn; it still takes up its full space.
            subtitle?.let {
                Text(
                    text = it,
                    style = TypographyBodyTokens.md,
                    color = DesignTokens.Color.OnBackground.primary,
                    modifier = Modifier
                        .padding(bottom = HeaderToOptionsGap)
                        .alpha(subtitleAlpha),
                )
            }
        }
        // Without itemKey, rows are keyed by position. A supplied key must be unique per option,
        // because LazyColumn rejects duplicate keys.
        items(
            count = options.size,
            key = itemKey?.let { { index -> it(options[index]) } },
            contentType = { null },
        ) { index ->
            val option = options[index]
            // The first option adds no top padding because the header item already ends with a
            // 40.dp gap. For three options the top paddings are 0, 12 and 12.dp.
            val topPadding = if (index == 0) 0.dp else OptionGap
            // leadingContent may be absent or return null for a given option; either way, that row
            // gets no leading content.
            if (singleSelectStyle) {
                ActionRow.Selector.SingleSelect(
                    text = optionText(option),
                    selected = isSelected(option),
                    onClick = { onOptionClick(option) },
                    leading = leadingContent?.invoke(option),
                    modifier = Modifier.padding(top = topPadding),
                )
            } else {
                ActionRow.Selector.MultiSelect(
                    text = optionText(option),
                    selected = isSelected(option),
                    onClick = { onOptionClick(option) },
                    leading = leadingContent?.invoke(option),
                    modifier = Modifier.padding(top = topPadding),
                )
            }
        }
    }
}

private val TitleToSubtitleGap = 16.dp
private val HeaderToOptionsGap = 40.dp
private val OptionGap = 12.dp
private val BottomPadding = 32.dp
