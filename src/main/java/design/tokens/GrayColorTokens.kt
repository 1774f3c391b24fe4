/*
 * Exposes the gray 100 color token, read from TokenAccessors by a composable getter.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object GrayColorTokens {
    val _100: ColorToken
        @Composable get() = TokenAccessors.colorTokens.gray100
}
