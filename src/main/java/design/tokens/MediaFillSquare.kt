/*
 * Groups a border radius token with a nested set of spacing tokens, each read from the current
 * composition through TokenAccessors.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.SpacingToken

object MediaFillSquare {
    @get:Composable
    val borderRadius: BorderRadiusToken get() = TokenAccessors.borderRadiusTokens.compMediaFillSquareBorderRadius

    /**
     * Spacing values are reached through this nested object rather than the outer one.
     */
    object MediaFillSquareSpacing {
        @get:Composable
        val buttonPadding: SpacingToken get() = TokenAccessors.spacingTokens.buttonPadding

        @get:Composable
        val margin: SpacingToken get() = TokenAccessors.spacingTokens.margin
    }
}
