/*
 * Exposes a header color token read from the composition's color tokens.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PostInfoColor {
    @get:Composable
    val header: ColorToken get() = TokenAccessors.colorTokens.compLockupPostInfoColorHeader
}
