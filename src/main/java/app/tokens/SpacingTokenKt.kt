package app.tokens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

/**
 * Applies padding to the composable based on the given [SpacingToken].
 *
 * @param token defines the padding values to apply to all edges.
 */
fun Modifier.applySpacingPadding(token: SpacingToken): Modifier =
    then(Modifier.padding(token.paddingValues))

/**
 * Sets the size of the composable to the uniform padding value of the given [SpacingToken].
 *
 * @param token defines the uniform value used as width and height.
 */
fun Modifier.applySpacingSize(token: SpacingToken): Modifier =
    then(Modifier.size(token.padding))
