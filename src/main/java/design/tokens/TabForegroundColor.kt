/*
 * Exposes one color token for the selected state, read from colorTokens.selected.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TabForegroundColor {
    @get:Composable
    val selected: ColorToken get() = TokenAccessors.colorTokens.selected
}
