/*
 * Exposes only a top padding spacing token; unlike the large variant, there is no bottom padding.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object HeaderMediumSpacing {
    @get:Composable
    val topPadding: SpacingToken get() = TokenAccessors.spacingTokens.headerMediumTopPadding
}
