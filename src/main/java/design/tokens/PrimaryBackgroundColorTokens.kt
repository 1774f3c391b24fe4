/*
 * Maps selected and unselected states to the primary control background colors; each composable
 * getter reads TokenAccessors afresh.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PrimaryBackgroundColorTokens {
    val selected: ColorToken @Composable get() = TokenAccessors.colorTokens.controlPrimaryBackgroundSelected
    val unselected: ColorToken @Composable get() = TokenAccessors.colorTokens.controlPrimaryBackgroundUnselected
}
