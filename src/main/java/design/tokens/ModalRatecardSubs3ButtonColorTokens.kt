/*
 * Provides this button's foreground color; the Composable getter looks it up through
 * TokenAccessors on every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

/**
 * Color tokens for ModalRatecardSubs3Button
 */
public object ModalRatecardSubs3ButtonColorTokens {

  public val foreground: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.modalRatecardSubs3ButtonForeground

}
