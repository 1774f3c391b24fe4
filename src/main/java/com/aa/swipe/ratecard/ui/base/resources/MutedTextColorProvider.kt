/*
 * Supplies the muted text color, taken from the theme's tertiary text color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default muted text color provider
 */
val MutedTextColorProvider: @Composable () -> Color = MutedTextColorProvider@{
    // Its @Composable type means it can only be called from composable code.
    return@MutedTextColorProvider SwipeThemeV1Locals.colorScheme.textTertiary
}
