/*
 * Holds outlined-button foreground color tokens for default, disabled and pressed;
 * OutlinedButtonBackgroundColor has no pressed entry. Every getter reads
 * TokenAccessors.colorTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object OutlinedButtonForegroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.outlinedButtonForeground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.outlinedButtonForegroundDisabled

    val pressed: ColorToken
        @Composable get() = TokenAccessors.colorTokens.outlinedButtonForegroundPressed
}
