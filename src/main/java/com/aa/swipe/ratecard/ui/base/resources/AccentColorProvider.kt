/*
 * Supplies the accent color as a composable lambda that reads the theme's text accent color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default accent color provider
 */
val AccentColorProvider: @Composable () -> Color = AccentColorProvider@{
    // Its @Composable type means it can only be called from composable code.
    return@AccentColorProvider SwipeThemeV1Locals.colorScheme.textAccent
}
