/*
 * Supplies the content header intro accent colour, read from TokenAccessors during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object ContentHeaderIntroColor {
    val headerAccent: ColorToken @Composable get() = TokenAccessors.colorTokens.contentHeaderIntroHeaderAccent
}
