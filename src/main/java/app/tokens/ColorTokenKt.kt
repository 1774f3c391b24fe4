package app.tokens

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Applies the given [ColorToken] as a background to the composable.
 *
 * @param colorToken the token defining the color to apply.
 * @param shape the [Shape] of the background (default is rectangle).
 */
fun Modifier.applyColorToken(
    colorToken: ColorToken,
    shape: Shape = RectangleShape,
): Modifier {
    // Color.Unspecified selects the brush. The shape bounds the painted background but does not
    // clip the content.
    return then(
        if (colorToken.color != Color.Unspecified) {
            Modifier.background(
                color = colorToken.color,
                shape = shape,
            )
        } else {
            Modifier.background(
                brush = colorToken.brush,
                shape = shape,
            )
        },
    )
}
