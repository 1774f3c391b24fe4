/*
 * Draws a rounded, bordered tile with an icon stacked above centred title text, and a tap anywhere
 * on the tile runs onClick. The caller's modifier comes first, so the size and placement it sets
 * apply before the tile's own clip, border, click handling and padding.
 */
package com.app.swipe.account.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppText
import theme.AppTheme
import theme.AppTypography

/**
 * The one shape is passed to both clip and border, so the outline follows the same 16 dp corners
 * that cut the content.
 */
private val CARD_SHAPE = RoundedCornerShape(16.dp)
private val CARD_BORDER_WIDTH = 1.dp
private val CARD_PADDING = 12.dp
private val ICON_SIZE = 32.dp

/**
 * One consumable (boost, super like ...) tile of the account header row: its icon over its title;
 * the whole tile is clickable.
 */
@Composable
fun ConsumableCard(
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here: clip comes before clickable, so the press ripple stays inside the
    // rounded corners, and padding comes after clickable, so the 12 dp inset is part of the touch
    // area.
    Column(
        modifier = modifier
            .clip(CARD_SHAPE)
            .border(CARD_BORDER_WIDTH, AppTheme.Colors.Card.border.color, CARD_SHAPE)
            .clickable(onClick = onClick)
            .padding(CARD_PADDING),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a null content description, so accessibility services read only the title
        // text.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE),
        )
        AppText(
            text = title,
            color = AppTheme.Colors.Card.title,
            style = AppTypography.bodyStrong,
            textAlign = TextAlign.Center,
        )
    }
}
