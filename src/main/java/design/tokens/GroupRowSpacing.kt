/*
 * Exposes the group-row text gap, read from TokenAccessors.spacingTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object GroupRowSpacing {
    val textGap: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.groupTextGap
}
