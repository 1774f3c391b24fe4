package com.aa.swipe.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * The theme reads of the swiper's advanced-filter tabs (AppTheme.colorScheme/textSizes/fonts), taken
 * from what SwipeThemeV1 puts in scope: Material's colour scheme with the Swipe text accent, the
 * Swipe font family and its medium size as the body size.
 */
object AppTheme {
    class ColorScheme(val primary: Color, val onPrimary: Color, val onSurface: Color, val outline: Color, val accent: Color)

    class TextSizes(val body: TextUnit)

    class Fonts(val body: FontFamily) {
        val regular: FontFamily get() = body
    }

    /** The profile visibility settings' reads (AppTheme.colors/fontSizes), from the Swipe theme's tokens and sizes. */
    class Colors(val textPrimary: Color, val textSecondary: Color, val border: Color, val cardBackground: Color, val buttonBackground: Color)

    val colors: Colors
        @Composable get() = SwipeThemeV1Locals.colorScheme.let {
            Colors(it.textPrimary, it.textSecondary, it.borderStealth, it.componentBannerStealthBackground, it.backgroundStealth)
        }

    val fontSizes: SwipeFontSize
        @Composable get() = SwipeThemeV1Locals.fontSize

    val colorScheme: ColorScheme
        @Composable get() = MaterialTheme.colorScheme.let {
            ColorScheme(it.primary, it.onPrimary, it.onSurface, it.outline, SwipeThemeV1Locals.colorScheme.textAccent)
        }

    val textSizes: TextSizes
        @Composable get() = TextSizes(SwipeThemeV1Locals.fontSize.medium)

    val fonts: Fonts
        @Composable get() = Fonts(SwipeThemeV1Locals.fontFamily.value)

    /** The screens that wrap their content in AppTheme { } draw it in [SwipeTheme]. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = SwipeTheme(content)
}
