/*
 * Gives top bar background and foreground colors, with a separate foreground for unselected items,
 * as composable getters that read TokenAccessors.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TopBarColorTokens {
    val background: ColorToken @Composable get() = TokenAccessors.colorTokens.topBarBackground
    val foreground: ColorToken @Composable get() = TokenAccessors.colorTokens.topBarForeground
    val foregroundUnselected: ColorToken @Composable get() = TokenAccessors.colorTokens.topBarForegroundUnselected
}
