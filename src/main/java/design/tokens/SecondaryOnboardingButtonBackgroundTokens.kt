/*
 * Maps the onboarding secondary button background for default and disabled states to
 * TokenAccessors.colorTokens, with no pressed state defined here.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryOnboardingButtonBackgroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnboardingBackgroundDefault

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnboardingBackgroundDisabled
}
