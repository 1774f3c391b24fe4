package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryButtonForegroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryForegroundDefault

  val pressed: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryForegroundPressed

  val disabled: ColorToken
    @Composable
    get() = TokenAccessors.colorOf(TokenAccessors.instance).buttonSecondaryForegroundDisabled
}
