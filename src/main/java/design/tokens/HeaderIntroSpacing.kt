/*
 * Exposes one spacing token, the header intro gap, for composable code.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object HeaderIntroSpacing {
    @get:Composable
    val gap: SpacingToken get() = TokenAccessors.spacingTokens.headerIntroGap
}
