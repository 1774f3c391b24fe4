/*
 * Holds the primary-on-dark button's default, disabled and pressed foreground color tokens; no
 * value is stored, and each getter reads TokenAccessors.colorTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryOnDarkButtonForegroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryOnDarkButtonForeground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryOnDarkButtonForegroundDisabled

    val pressed: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryOnDarkButtonForegroundPressed
}
