/*
 * Maps the default and disabled states to background color tokens, looked up from the current
 * composition on every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object GhostSecondaryBackground {
    @get:Composable
    val default: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostSecondaryColorBackgroundDefault

    @get:Composable
    val disabled: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostSecondaryColorBackgroundDisabled
}
