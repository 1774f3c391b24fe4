package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default value text style provider
 */
val ValueTextStyleProvider: @Composable (Color) -> TextStyle = ValueTextStyleProvider@{ color ->
    // Uses the title font size, like TitleTextStyleProvider, but takes its colour from the
    // caller and uses a different FontWeight call.
    return@ValueTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.xLarge,
        fontWeight = FontWeight.Bold,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
