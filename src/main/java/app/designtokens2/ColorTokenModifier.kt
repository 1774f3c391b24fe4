package app.designtokens2

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Applies a background with a Brush gradient or with a solid color.
 */
fun Modifier.applyBackground(
    colorToken: ColorToken,
    shape: Shape = RectangleShape
): Modifier = then(
    when (colorToken.color) {
        // Tokens built from a brush land here. Solid tokens take the other branch, which paints
        // the same colour directly.
        Color.Unspecified -> {
            Modifier.background(
                colorToken.brush, shape
            )
        }

        else -> {
            Modifier.background(
                colorToken.color, shape
            )
        }
    }
)
