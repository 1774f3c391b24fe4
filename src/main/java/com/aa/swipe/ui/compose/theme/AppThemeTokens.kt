package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The manage-account screens' theme reads (AppThemeTokens.colors/textSizes), taken from the Material colour scheme
 * that AppTheme's content is drawn in.
 */
object AppThemeTokens {
    class Colors(val primaryText: Color, val secondaryText: Color, val buttonText: Color, val linkText: Color, val primaryButton: Color)

    class TextSizes(val body: TextUnit, val title: TextUnit)

    val colors: Colors
        @Composable get() = MaterialTheme.colorScheme.let {
            Colors(it.onSurface, it.onSurfaceVariant, it.onPrimary, it.primary, it.primary)
        }

    val textSizes: TextSizes
        @Composable get() = TextSizes(16.sp, 24.sp)
}

/** A solid fill drawn behind a shape ([backgroundFill]). */
class BackgroundFill(val color: Color)

fun Modifier.backgroundFill(fill: BackgroundFill, shape: Shape): Modifier = background(fill.color, shape)
