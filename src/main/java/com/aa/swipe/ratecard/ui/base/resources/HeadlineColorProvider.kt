/*
 * Supplies the headline color from primaryHandler instead of from SwipeThemeV1Locals.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.di5.primaryHandler

/**
 * Default headline color provider
 */
val HeadlineColorProvider: @Composable () -> Color = HeadlineColorProvider@{
    // This is the same expression SubtitleColorProvider uses, so the two colors always match.
    return@HeadlineColorProvider primaryHandler.current.primary.color
}
