package design

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The deletion survey's theme reads (AppTheme.colors.background, AppTheme.ModeColor.accent/divider.base): the mode's
 * background token and the Material scheme's accent and divider colours.
 */
object AppTheme {
    class Colors(val background: Color)

    class Tone(val base: Color)

    val colors: Colors
        @Composable get() = Colors(design.tokens.ModeColor.background.color)

    object ModeColor {
        val accent: Tone
            @Composable get() = Tone(MaterialTheme.colorScheme.primary)

        val divider: Tone
            @Composable get() = Tone(MaterialTheme.colorScheme.outlineVariant)
    }
}
