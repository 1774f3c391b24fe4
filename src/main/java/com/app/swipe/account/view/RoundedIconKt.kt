/*
 * Draws an icon centred inside a circle of a fixed size, with an optional fill, border and tint. A
 * Box sets up the circle and an Image sized to iconSize sits in its centre.
 */
package com.app.swipe.account.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvodex.util.mapIfNotNull

/**
 * iconSize defaults to half of size, so a 40.dp circle gets a 20.dp icon. The transparent fill and
 * 0.dp border draw nothing unless the caller sets them.
 */
@Composable
fun RoundedIcon(
    size: Dp,
    icon: Painter,
    modifier: Modifier = Modifier,
    iconSize: Dp = size.times(0.5f),
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp,
    tint: Color? = null
) {
    val shape = CircleShape
    // The caller's modifier is chained after the size, clip, fill and border. Its padding or click
    // handling therefore acts inside the clipped circle, and a later size from the caller cannot
    // change the outer size.
    Box(
        Modifier
            .size(size)
            .clip(shape)
            .background(backgroundColor, shape)
            .border(BorderStroke(borderWidth, borderColor), shape)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = mapIfNotNull(tint) { ColorFilter.tint(it) }
        )
    }
}
