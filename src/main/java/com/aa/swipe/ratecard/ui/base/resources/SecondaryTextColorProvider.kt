package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default secondary text color provider
 */
object SecondaryTextColorProvider : (@Composable () -> Color) {
    @Composable
    override operator fun invoke(): Color {
        // Only usable inside composition, since invoke is composable and reads theme values.
        return SwipeThemeV1Locals.colorScheme.textSecondary
    }
}
