/*
 * Maps selected and unselected states to the primary control border colors, read through
 * TokenAccessors from composable getters.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryBorderColorTokens {
    val selected: ColorToken @Composable get() = TokenAccessors.colorTokens.controlPrimaryBorderSelected
    val unselected: ColorToken @Composable get() = TokenAccessors.colorTokens.controlPrimaryBorderUnselected
}
