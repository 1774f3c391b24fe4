package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.di5.primaryHandler

/**
 * Default headline color provider
 */
object HeadlineColorProvider : (@Composable () -> Color) {
    @Composable
    override operator fun invoke(): Color {
        // Reads the current primaryHandler, giving the same colour as SubtitleColorProvider.
        return primaryHandler.current.primary.color
    }
}
