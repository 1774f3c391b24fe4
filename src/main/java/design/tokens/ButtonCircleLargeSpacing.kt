/*
 * Forwards the large circle button margin to the shared spacing tokens.
 */
package design.tokens

import app.tokens.SpacingToken
import androidx.compose.runtime.Composable

object ButtonCircleLargeSpacing {

    val margin: SpacingToken
        @Composable
        get() = TokenAccessors.spacingTokens.margin
}
