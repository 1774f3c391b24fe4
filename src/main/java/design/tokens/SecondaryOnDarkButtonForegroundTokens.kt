/*
 * Maps the on-dark secondary button foreground for default, pressed and disabled states to the
 * matching buttonSecondaryOnDarkForeground tokens in TokenAccessors.colorTokens, each read during
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryOnDarkButtonForegroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnDarkForegroundDefault

  val pressed: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnDarkForegroundPressed

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnDarkForegroundDisabled
}
