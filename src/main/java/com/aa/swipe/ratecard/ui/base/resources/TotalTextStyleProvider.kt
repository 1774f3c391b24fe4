package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default total text style provider
 */
val TotalTextStyleProvider: @Composable (Color) -> TextStyle = TotalTextStyleProvider@{ color ->
    // Body font size and the same weight call as BodyTextStyleProvider. It differs only in
    // that the caller supplies the colour.
    return@TotalTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.medium,
        fontWeight = FontWeight.Normal,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
