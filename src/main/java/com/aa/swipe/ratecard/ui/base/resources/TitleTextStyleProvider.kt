/*
 * Builds the default title text style from SwipeThemeV1Locals: extra-large font size, light
 * weight, primary text color and the theme font family.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default title text style provider
 */
val TitleTextStyleProvider: @Composable () -> TextStyle = TitleTextStyleProvider@{
    // It differs from BodyTextStyleProvider only in size and weight, and font padding is likewise
    // turned off.
    return@TitleTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.xLarge,
        fontWeight = FontWeight.Light,
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
