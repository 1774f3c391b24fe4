package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Default note text style provider
 */
val NoteTextStyleProvider: @Composable (Color) -> TextStyle = NoteTextStyleProvider@{ color ->
    // Shares the weight call with the Caption and Value styles but uses the note font size.
    // The caller picks the colour.
    return@NoteTextStyleProvider TextStyle(
        fontSize = SwipeThemeV1Locals.fontSize.small,
        fontWeight = FontWeight.Bold,
        color = color,
        fontFamily = SwipeThemeV1Locals.fontFamily.value,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
