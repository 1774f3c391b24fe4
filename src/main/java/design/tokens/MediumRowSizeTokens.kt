/*
 * Forwards the medium row height from TokenAccessors.sizingTokens.height during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object MediumRowSizeTokens {
  val height: SizingToken
    @Composable
    get() = TokenAccessors.sizingTokens.height
}
