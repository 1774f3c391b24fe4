package app.designtokens2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import timber.log.Timber

class ColorToken {
    /**
     * The color value.
     */
    val color: Color

    /**
     * The brush gradient.
     */
    val brush: Brush

    /**
     * The brush mirrors the colour, so readers that use only the brush draw the same thing.
     */
    constructor(color: Color) {
        this.color = color
        this.brush = SolidColor(color)
    }

    /**
     * Color.Unspecified is the marker that tells readers to use the brush. A colour token built
     * from Color.Unspecified cannot be told apart from this case.
     */
    constructor(brush: Brush) {
        this.brush = brush
        this.color = Color.Unspecified
    }

    /**
     * The brush that paints this token, solid or gradient.
     */
    fun toBrush(): Brush = brush

    companion object ColorTokenFactory {
        /**
         * A unspecified color token.
         */
        fun unspecified(): ColorToken {
            // Logs on every call; each call returns a new instance.
            Timber.w("attempted usage of ColorToken.Unspecified")
            return ColorToken(Color.Unspecified)
        }
    }
}
