/*
 * Lays the given emojis out in one row: the first and last sit at the row's edges and the rest are
 * spaced evenly between them. Each is a 28sp text whose padded area is its tap target.
 */
package com.aa.swipe.v3.design.components.actionrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList

/**
 * A row of quick reaction emojis spread across the width; tapping one passes it to [onEmojiClick].
 */
@Composable
fun ActionRow.EmojiRow(
    modifier: Modifier = Modifier,
    emojis: ImmutableList<String>,
    onEmojiClick: (String) -> Unit,
) {
    // An empty list draws an empty row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clickable comes before padding, so the 4dp padding around each emoji is part of its
        // touch area.
        emojis.forEach { emoji ->
            Text(
                text = emoji,
                fontSize = 28.sp,
                modifier = Modifier
                    .clickable { onEmojiClick(emoji) }
                    .padding(4.dp),
            )
        }
    }
}
