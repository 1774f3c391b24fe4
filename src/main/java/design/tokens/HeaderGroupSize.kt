/*
 * Exposes the header group's height token, read from TokenAccessors.sizingTokens during
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object HeaderGroupSize {
    val height: SizingToken
        @Composable get() = TokenAccessors.sizingTokens.headerGroupHeight
}
