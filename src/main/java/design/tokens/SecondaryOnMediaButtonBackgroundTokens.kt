/*
 * Supplies only a default background for the on-media secondary button, read during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryOnMediaButtonBackgroundTokens {
  val `default`: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.buttonSecondaryOnMediaBackgroundDefault
}
