/*
 * Renders the header's tappable title row. The Row carries the clickable, so the text and the
 * arrow share one tap target, and both use the same primary content colour.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import theme.AppTheme

/**
 * The discovery header title: names the current search mode and opens the mode picker on tap,
 * marked by the drop-down arrow beside it.
 */
@Composable
fun DiscoveryTitle(isDramerenMode: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val color = AppTheme.Colors.Content.primary.color
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label depends on isDramerenMode: true shows search_toggle_tag_drameren_mode and
        // false shows search_toggle_mode_drameren. maxLines = 1 keeps the header on a single line.
        Text(
            text = stringResource(
                if (isDramerenMode) R.string.search_toggle_tag_drameren_mode else R.string.search_toggle_mode_drameren
            ),
            color = color,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            maxLines = 1,
        )
        // With contentDescription null, the arrow is treated as decorative by accessibility
        // services.
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null, tint = color)
    }
}
