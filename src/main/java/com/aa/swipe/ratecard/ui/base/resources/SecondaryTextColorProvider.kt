/*
 * Supplies the secondary text color from the theme's color scheme as a composable lambda.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default secondary text color provider
 */
val SecondaryTextColorProvider: @Composable () -> Color = SecondaryTextColorProvider@{
    // The color is read again each time the lambda runs, and nothing is cached here.
    return@SecondaryTextColorProvider SwipeThemeV1Locals.colorScheme.textSecondary
}
