/*
 * Exposes a width sizing token read from the current composition's sizing tokens.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object ButtonFixedMediumSize {
    @get:Composable
    val width: SizingToken get() = TokenAccessors.sizingTokens.width
}
