/*
 * Maps the default and disabled states to background color tokens, looked up from the current
 * composition on every read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object GhostPrimaryBackground {
    @get:Composable
    val default: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostPrimaryColorBackgroundDefault

    @get:Composable
    val disabled: ColorToken get() = TokenAccessors.colorTokens.compButtonGhostPrimaryColorBackgroundDisabled
}
