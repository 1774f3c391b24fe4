package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

/**
 * Has a pressed token that SecondaryOnDarkButtonBackgroundTokens lacks. Keep both objects in mind
 * when adding states.
 */
object SecondaryOnDarkButtonForegroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryOnDarkForegroundDefault

  val pressed: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryOnDarkForegroundPressed

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryOnDarkForegroundDisabled
}
