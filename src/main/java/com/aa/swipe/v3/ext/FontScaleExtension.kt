/*
 * Keeps composable content from growing text beyond its unscaled size when the system font scale
 * is raised.
 */
package com.aa.swipe.v3.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private const val MAX_FONT_SCALE = 1f

/**
 * Applies font scaling that will apply maximum value get from [MAX_FONT_SCALE]
 */
@Composable
fun WithoutFontScaling(content: @Composable () -> Unit) {
    val currentDensity = LocalDensity.current
    // Re-provides LocalDensity with the same pixel density but fontScale capped at 1, so a system
    // scale of 1.3 becomes 1.0 while 0.85 stays 0.85.
    CompositionLocalProvider(
        value = LocalDensity provides Density(
            currentDensity.density,
            currentDensity.fontScale.coerceAtMost(MAX_FONT_SCALE),
        ),
        content = content,
    )
}
