/*
 * Holds the primary button's default and disabled background color tokens, each read from
 * TokenAccessors.colorTokens on every composable access.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryButtonBackgroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryButtonBackground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.primaryButtonBackgroundDisabled
}
