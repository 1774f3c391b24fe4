package app.designtokens2

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.tokens.applyColorToken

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

/**
 * Paints the token as background: the one definition screens import; a gradient token paints its
 * brush, a solid one its colour (as [applyBackground]).
 */
fun Modifier.tokenBackground(
    color: ColorToken,
    shape: Shape = RectangleShape
): Modifier = applyBackground(color, shape)

/**
 * The same for the app.tokens colour tokens (ModeColor and the design.tokens groups).
 */
fun Modifier.tokenBackground(
    color: app.tokens.ColorToken,
    shape: Shape = RectangleShape
): Modifier = applyColorToken(color, shape)
