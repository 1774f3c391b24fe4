/*
 * Maps the on-dark secondary button background for default and disabled states to color tokens,
 * with no pressed entry, unlike the matching foreground set.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryOnDarkButtonBackgroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnDarkBackgroundDefault

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnDarkBackgroundDisabled
}
