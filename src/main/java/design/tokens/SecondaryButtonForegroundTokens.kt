/*
 * Maps the default, pressed and disabled secondary button foreground states to the
 * buttonSecondaryForeground color tokens in TokenAccessors.colorTokens, read during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryButtonForegroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryForegroundDefault

  val pressed: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryForegroundPressed

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryForegroundDisabled
}
