/*
 * Holds the primary button's default, disabled and pressed foreground color tokens; each
 * @Composable getter reads TokenAccessors.colorTokens anew.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryButtonForegroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryButtonForeground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryButtonForegroundDisabled

    val pressed: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryButtonForegroundPressed
}
