package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default footer text style provider
 */
val FooterTextStyleProvider: @Composable (Color) -> TextStyle = FooterTextStyleProvider@{ color ->
    // Same attributes as LabelTextStyleProvider, but defined separately. Edit both if footer
    // and label must stay aligned.
    return@FooterTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.mediumSmall,
        fontWeight = FontWeight.Medium,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
