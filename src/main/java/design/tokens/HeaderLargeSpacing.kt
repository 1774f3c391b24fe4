/*
 * Holds top and bottom padding spacing tokens, each fetched from TokenAccessors.spacingTokens on
 * every composable read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object HeaderLargeSpacing {
    @get:Composable
    val bottomPadding: SpacingToken get() = TokenAccessors.spacingTokens.headerLargeBottomPadding

    @get:Composable
    val topPadding: SpacingToken get() = TokenAccessors.spacingTokens.headerLargeTopPadding
}
