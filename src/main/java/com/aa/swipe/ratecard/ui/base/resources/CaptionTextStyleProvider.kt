package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default caption text style provider
 */
val CaptionTextStyleProvider: @Composable (Color) -> TextStyle = CaptionTextStyleProvider@{ color ->
    // The caller supplies the colour rather than the theme, so one caption style serves any
    // tint. Font padding is off to keep its height tight.
    return@CaptionTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.small,
        fontWeight = FontWeight.Bold,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
