/*
 * Supplies background, foreground and border colors for one button, each looked up from the
 * current color tokens on every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object RatecardBoostButtonColor {
    @get:Composable
    val background: ColorToken get() = TokenAccessors.colorTokens.compModalRatecardBoostButtonColorBackground

    @get:Composable
    val foreground: ColorToken get() = TokenAccessors.colorTokens.compModalRatecardBoostButtonColorForeground

    @get:Composable
    val border: ColorToken get() = TokenAccessors.colorTokens.compModalRatecardBoostButtonColorBorder
}
