package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.di5.ServiceProviders

/**
 * Default headline color provider
 */
object HeadlineColorProvider : (@Composable () -> Color) {
    @Composable
    override operator fun invoke(): Color {
        // Reads the current primaryHandler, giving the same colour as SubtitleColorProvider.
        return ServiceProviders.primaryHandler.current.colors().primary()
    }
}
