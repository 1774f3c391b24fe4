/*
 * Holds the outlined button's default and disabled background color tokens, each fetched from
 * TokenAccessors.colorTokens whenever its @Composable getter runs.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object OutlinedButtonBackgroundColor {
    val default: ColorToken
        @Composable get() = TokenAccessors.colorTokens.outlinedButtonBackground

    val disabled: ColorToken
        @Composable get() = TokenAccessors.colorTokens.outlinedButtonBackgroundDisabled
}
