/*
 * Builds the highlight text style: centered, bold, medium-large text painted with the theme's
 * brand gradient brush instead of a solid color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default highlight text style provider
 */
val HighlightTextStyleProvider: @Composable () -> TextStyle = HighlightTextStyleProvider@{
    // It sets a brush and no color, so the gradient fills the glyphs, and textAlign centers the
    // text within its layout width.
    return@HighlightTextStyleProvider TextStyle(
        brush = SwipeThemeV1Locals.colorScheme.backgroundBrandGradient,
        fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
        fontWeight = FontWeight.Bold,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
