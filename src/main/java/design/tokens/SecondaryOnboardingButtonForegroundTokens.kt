/*
 * Maps the onboarding secondary button foreground for default and disabled states to
 * TokenAccessors.colorTokens, read on each composable access.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryOnboardingButtonForegroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnboardingForegroundDefault

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnboardingForegroundDisabled
}
