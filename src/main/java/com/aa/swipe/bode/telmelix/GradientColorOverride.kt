/*
 * Builds a composable linear-gradient brush from two colors, which by default runs from top-left
 * to bottom-right.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val GradientColorOverride: @Composable () -> Brush = {
    Brush.linearGradient(
        listOf(
            Color.g(),
            Color.g(),
        ),
    )
}
