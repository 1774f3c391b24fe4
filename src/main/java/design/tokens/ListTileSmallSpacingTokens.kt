/*
 * Exposes the small list tile gap, read from TokenAccessors by a composable getter.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object ListTileSmallSpacingTokens {
    val gap: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.listTileSmallGap
}
