/*
 * Exposes a list tile's horizontal and vertical padding as separate spacing tokens, each read from
 * TokenAccessors by a composable getter.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object ListTileSpacingTokens {
    val horizontalPadding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.listTileHorizontalPadding

    val verticalPadding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.listTileVerticalPadding
}
