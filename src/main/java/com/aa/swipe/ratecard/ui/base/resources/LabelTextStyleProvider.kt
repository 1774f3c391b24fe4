package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default label text style provider
 */
val LabelTextStyleProvider: @Composable (Color) -> TextStyle = LabelTextStyleProvider@{ color ->
    // Same size, weight and family as FooterTextStyleProvider; only the caller-supplied colour
    // differs between uses. Font padding is switched off.
    return@LabelTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.mediumSmall,
        fontWeight = FontWeight.Medium,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
