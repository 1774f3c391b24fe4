/*
 * Exposes the tab bar background color token to composable callers.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TabBarColor {
    @get:Composable
    val background: ColorToken get() = TokenAccessors.colorTokens.tabBarBackground
}
