/*
 * Supplies the social intro sheet background and foreground colours, each fetched from
 * TokenAccessors when a composable reads it.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SheetSocialIntroColor {
    val background: ColorToken @Composable get() = TokenAccessors.colorTokens.sheetSocialIntroBackground
    val foreground: ColorToken @Composable get() = TokenAccessors.colorTokens.sheetSocialIntroForeground
}
