/*
 * Holds the button bar padding and gap as composable getters that fetch from TokenAccessors on
 * every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object ButtonBarSpacing {
    val padding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.buttonBarPadding
    val gap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.buttonBarGap
}
