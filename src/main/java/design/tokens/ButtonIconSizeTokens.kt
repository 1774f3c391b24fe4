/*
 * Gives the two sizing values for icon buttons, each read from TokenAccessors inside composition
 * rather than stored.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

public object ButtonIconSizeTokens {

  public val icon: SizingToken
    @Composable
    get() = TokenAccessors.sizingTokens.buttonIconIcon

  public val main: SizingToken
    @Composable
    get() = TokenAccessors.sizingTokens.buttonIconMain

}
