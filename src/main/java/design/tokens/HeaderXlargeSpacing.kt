/*
 * Combines the large variant's top and bottom padding roles with a gap token, all read from
 * TokenAccessors.spacingTokens inside composition with no cached value.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object HeaderXlargeSpacing {
    @get:Composable
    val bottomPadding: SpacingToken get() = TokenAccessors.spacingTokens.headerXlargeBottomPadding

    @get:Composable
    val gap: SpacingToken get() = TokenAccessors.spacingTokens.headerXlargeGap

    @get:Composable
    val topPadding: SpacingToken get() = TokenAccessors.spacingTokens.headerXlargeTopPadding
}
