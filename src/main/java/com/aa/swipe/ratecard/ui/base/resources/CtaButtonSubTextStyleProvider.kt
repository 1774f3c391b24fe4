/*
 * Default elite CTA subtext style: bold, large, textOnElite color and the theme font family, with
 * the same values as CtaButtonTextStyleProvider.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

val CtaButtonSubTextStyleProvider: @Composable () -> TextStyle = {
    TextStyle(
        color = SwipeThemeV1Locals.colorScheme.textOnElite,
        fontSize = SwipeThemeV1Locals.fontSize.large,
        fontWeight = FontWeight.Bold,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(false),
    )
}
