/*
 * Draws a tappable box that holds a bold title and, when one is given, a smaller subtitle, both in
 * the same color and in the theme font from SwipeThemeV1Locals. The caller's modifier decides the
 * box's size and placement, and the click handler covers the whole box.
 */
package com.app.swipe.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
internal fun TitleSubTitleButton(
    modifier: Modifier,
    title: String,
    subTitle: String,
    color: Color,
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any padding the caller adds lies
    // outside the touch area.
    Box(
        modifier = modifier
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize children don't count when the Box measures itself, so the Box's size
        // comes only from the caller's modifier and otherwise falls to its minimum. SpaceBetween
        // pins the title to the top and the subtitle to the bottom, and a title shown alone sits
        // at the top.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
                .matchParentSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Turning off includeFontPadding removes the extra space above and below the glyphs,
            // so the text edges sit nearer the box edges.
            Text(
                text = title,
                style = TextStyle(
                    color = color,
                    fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    fontWeight = FontWeight.Bold,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            // An empty subtitle is left out entirely rather than drawn as a blank line.
            if (subTitle.isNotEmpty()) {
                Text(
                    text = subTitle,
                    style = TextStyle(
                        color = color,
                        fontSize = SwipeThemeV1Locals.fontSize.small,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        fontWeight = FontWeight.Normal,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
    }
}
