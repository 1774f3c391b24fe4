/*
 * Gives divider height, nested under DividerSizeTokens, and divider color as composable getters
 * that read TokenAccessors on each access.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken
import app.tokens.SizingToken

object DividerTokens {
    object DividerSizeTokens {
        val height: SizingToken @Composable get() = TokenAccessors.sizingTokens.dividerHeight
    }
    val color: ColorToken @Composable get() = TokenAccessors.colorTokens.dividerColor
}
