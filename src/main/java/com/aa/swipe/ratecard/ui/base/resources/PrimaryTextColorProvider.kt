/*
 * Supplies the primary text color from the theme's color scheme.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default primary text color provider
 */
val PrimaryTextColorProvider: @Composable () -> Color = PrimaryTextColorProvider@{
    // BodyTextStyleProvider and TitleTextStyleProvider set this same theme color directly in their
    // styles.
    return@PrimaryTextColorProvider SwipeThemeV1Locals.colorScheme.textPrimary
}
