package app.tokens

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

/**
 * Sets the size of the composable based on the given [SizingToken].
 *
 * @param token defines the desired width and height of the composable.
 */
fun Modifier.applySizingToken(token: SizingToken): Modifier =
    then(Modifier.size(token.size))
