/*
 * Holds the secondary button's default and disabled background color tokens, each resolved through
 * TokenAccessors.colorTokens when read from composable code.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object SecondaryButtonBackgroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.secondaryButtonBackground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.secondaryButtonBackgroundDisabled
}
