/*
 * Forwards the header foreground color from TokenAccessors.colorTokens.foreground during
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object HeaderGroupColorTokens {
  val foreground: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.foreground
}
