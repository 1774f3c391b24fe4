/*
 * Supplies the subtitle color from primaryHandler's current primary color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.di5.primaryHandler

/**
 * Default subtitle color provider
 */
val SubtitleColorProvider: @Composable () -> Color = SubtitleColorProvider@{
    // This is identical to HeadlineColorProvider, so headline and subtitle share one color.
    return@SubtitleColorProvider primaryHandler.current.primary.color
}
