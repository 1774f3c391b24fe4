/*
 * Exposes the grid gap spacing token, read only during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object GridSpacingTokens {
    val gap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.gridGap
}
