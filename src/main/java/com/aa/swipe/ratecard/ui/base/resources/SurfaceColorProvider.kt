/*
 * Supplies the surface color as the theme's primary background color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default surface color provider
 */
val SurfaceColorProvider: @Composable () -> Color = SurfaceColorProvider@{
    // It returns a background color, unlike the text colors the other theme-based color providers
    // return.
    return@SurfaceColorProvider SwipeThemeV1Locals.colorScheme.backgroundPrimary
}
