/*
 * Builds the default body text style from SwipeThemeV1Locals: medium font size, normal weight,
 * primary text color and the theme font family.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default body text style provider
 */
val BodyTextStyleProvider: @Composable () -> TextStyle = BodyTextStyleProvider@{
    // A new TextStyle is built on each call, and includeFontPadding = false drops the extra
    // platform font padding around the glyphs.
    return@BodyTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.medium,
        fontWeight = FontWeight.Normal,
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
