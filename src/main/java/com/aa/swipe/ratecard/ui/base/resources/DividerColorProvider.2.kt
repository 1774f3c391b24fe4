package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default divider color provider
 */
object DividerColorProvider : (@Composable () -> Color) {
    @Composable
    override operator fun invoke(): Color {
        // Unlike the other colour providers, this reads neither SwipeThemeV1Locals nor
        // ServiceProviders.
        return Color.g()
    }
}
