package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default surface color provider
 */
object SurfaceColorProvider : (@Composable () -> Color) {
    @Composable
    override operator fun invoke(): Color {
        // Must be called during composition because invoke is marked composable.
        return SwipeThemeV1Locals.colorScheme.backgroundPrimary
    }
}
