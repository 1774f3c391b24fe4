/*
 * Holds the default and disabled background color tokens for the primary-on-dark button, read from
 * TokenAccessors.colorTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryOnDarkButtonBackgroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryOnDarkButtonBackground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryOnDarkButtonBackgroundDisabled
}
