/*
 * Draws a tooltip made of an upward triangle centered above a full-width card row that holds body
 * text and a close icon. The text comes from two string resources: the first occurrence of the
 * highlight string inside the full string is drawn in the emphasis body style, and the rest keeps
 * the regular body style. The caret and the card use the same background brush, so they appear as
 * one shape. Only the close icon calls onDismiss; taps elsewhere on the tooltip do nothing.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import theme.AppColors.Color2
import theme.TypographyTokens

/**
 * With a 20dp width and a 10dp height, each sloped side rises 10dp over 10dp, giving 45-degree
 * edges up to the tip.
 */
private val CaretWidth = 20.dp
private val CaretHeight = 10.dp

/**
 * Sets both the width and the height of the close icon, which is also its tap target.
 */
private val DismissIconSize = 20.dp

/**
 * Drameren Mode tooltip: a caret above a card whose text has a highlighted phrase,
 * with an icon to dismiss it.
 */
@Composable
fun DramerenModeTooltip(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    val highlightText = stringResource(R.string.drameren_mode_tooltip_highlight_text)
    val atozText = stringResource(R.string.drameren_mode_tooltip_atoz_text)
    val textWithHighlight = buildAnnotatedString {
        // indexOf returns the first match, or -1 when the highlight is absent. For example, with
        // "abcXYZdef" and "XYZ" it returns 3, which yields "abc", a styled "XYZ", and then
        // substring(6), which is "def".
        val highlightStart = atozText.indexOf(highlightText)
        if (highlightStart >= 0) {
            // Append text before highlight
            append(atozText.substring(0, highlightStart))

            // Append highlighted text
            withStyle(
                style = TypographyTokens.emphasis.body.toSpanStyle()
            ) {
                append(highlightText)
            }

            // Append text after highlight
            append(atozText.substring(highlightStart + highlightText.length))
        } else {
            // Fallback if highlight text not found
            append(atozText)
        }
    }

    // The row fills the full width, so centering the column's children places the caret over the
    // card's horizontal middle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Swallow taps on the tooltip without an indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {},
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Caret on top of the card
        TooltipCaret()

        // Main tooltip card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = Color2.brushes.background)
                .padding(start = 24.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text content
            Text(
                text = textWithHighlight,
                style = TypographyTokens.regular.body,
                color = Color2.OnDarkBackground.colors.primary,
                modifier = Modifier.weight(1f),
            )
            // X icon for dismissal
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.close_drameren_mode_tooltip_candidate_description),
                tint = Color2.OnDarkBackground.colors.primary,
                modifier = Modifier
                    .size(DismissIconSize)
                    .clickable(onClick = onDismiss)
            )
        }
    }
}

/**
 * Caret/arrow component positioned above the tooltip card, pointing upward.
 */
@Composable
fun TooltipCaret(
    modifier: Modifier = Modifier,
) {
    // Reuses the card's background brush so the triangle blends into the card below it.
    val color = Color2.brushes.background
    Canvas(
        modifier = modifier
            .size(CaretWidth, CaretHeight),
        onDraw = {
            val width = size.width
            val height = size.height

            // Create upward-pointing triangle
            val path = Path().apply {
                // Canvas y grows downward, so y = height is the caret's bottom edge, where it
                // meets the card.
                moveTo(0f, height) // Bottom-left (at card edge)
                lineTo(width / 2f, 0f) // Top-center
                lineTo(width, height) // Bottom-right (at card edge)
                // Closes the path back to the bottom-left corner so that drawPath fills a solid
                // triangle.
                close()
            }

            drawPath(path, brush = color)
        }
    )
}
