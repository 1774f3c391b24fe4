/*
 * Draws a short text as a centred label on a circle-shaped pill in the badge design token colours,
 * at least 16dp wide and high.
 */
package com.aa.swipe.v3.design.components.badge

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.applyBackground
import app.ui.text2.Text

/**
 * Counter badge: the count (or a short label) on a pill in the badge colours.
 */
@Composable
internal fun CounterBadge(
    colors: BadgeTheme.BadgeColors,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Background comes first, so it covers the minimum size and the padding. A single digit stays
    // a 16dp circle. Longer text widens the box with 4dp on each side, and CircleShape then rounds
    // its ends into a pill.
    Text(
        text = text,
        modifier = modifier
            .applyBackground(DesignTokens.Color.Badge.bg, CircleShape)
            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
            .padding(horizontal = 4.dp),
        color = DesignTokens.Color.Badge.fg,
        style = TypographyBodyTokens.xxsBold,
        textAlign = TextAlign.Center,
    )
}
