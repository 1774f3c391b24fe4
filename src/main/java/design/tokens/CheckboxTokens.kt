/*
 * Gives the checkbox's main size, nested in CheckboxSizeTokens, and its border width as composable
 * getters into TokenAccessors.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.SizingToken

object CheckboxTokens {
    object CheckboxSizeTokens {
        val main: SizingToken @Composable get() = TokenAccessors.sizingTokens.checkboxSizeMain
    }
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthTokens.checkboxBorderWidth
}
