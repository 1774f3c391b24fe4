/*
 * Exposes the tile border color token for composable callers only.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TileColor {
    @get:Composable
    val border: ColorToken get() = TokenAccessors.colorTokens.tileBorder
}
