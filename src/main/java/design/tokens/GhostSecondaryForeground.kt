/*
 * Maps the default and disabled states to foreground color tokens, looked up from the current
 * composition on every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object GhostSecondaryForeground {
    @get:Composable
    val default: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostSecondaryColorForegroundDefault

    @get:Composable
    val disabled: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostSecondaryColorForegroundDisabled
}
