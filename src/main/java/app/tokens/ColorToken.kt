package app.tokens

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import timber.log.Timber

/**
 * Design token representing a color value.
 *
 * This token can be defined either as a solid [Color] or a [Brush] for gradients
 *
 * @property color the solid color, or [Color.Unspecified] when [brush] is to be used instead.
 * @property brush the [Brush] to use when a gradient or complex fill is required.
 */
class ColorToken {
    /**
     * Callers test color against Color.Unspecified to choose between color and brush.
     */
    val color: Color
    val brush: Brush

    /**
     * Creates a [ColorToken] using a solid color.
     */
    constructor(color: Color) {
        this.color = color
        // brush is always set, so it is usable even for a solid-color token.
        brush = SolidColor(color)
    }

    /**
     * Creates a [ColorToken] using a [Brush].
     */
    constructor(brush: Brush) {
        color = Color.Unspecified
        this.brush = brush
    }

    companion object {
        val Default: ColorToken
            get() {
                Timber.w("attempted usage of ColorToken.Unspecified")
                // Uses Color.Unspecified, so callers take the brush path with
                // SolidColor(Color.Unspecified).
                return ColorToken(Color.Unspecified)
            }
    }
}
