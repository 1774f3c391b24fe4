/*
 * Exposes the header-to-subhead gap and the gap between items as spacing tokens read from the
 * current composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object PostInfoSpacing {
    @get:Composable
    val headerSubheadGap: SpacingToken get() = TokenAccessors.spacingTokens.headerSubheadGap

    @get:Composable
    val itemGap: SpacingToken get() = TokenAccessors.spacingTokens.itemGap
}
