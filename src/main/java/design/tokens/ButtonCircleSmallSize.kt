/*
 * Forwards small circle button icon and main sizes to shared sizing tokens, read only during
 * composition.
 */
package design.tokens

import app.tokens.SizingToken
import androidx.compose.runtime.Composable

object ButtonCircleSmallSize {

    val icon: SizingToken
        @Composable
        get() = TokenAccessors.sizingTokens.icon

    val main: SizingToken
        @Composable
        get() = TokenAccessors.sizingTokens.main
}
