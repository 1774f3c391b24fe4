package app.tokens

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * Applies a border radius to the composable using a [BorderRadiusToken].
 *
 * @param token defines the border radius shape to apply.
 */
fun Modifier.applyBorderRadiusToken(token: BorderRadiusToken): Modifier =
    then(Modifier.clip(shape = token.radius))
