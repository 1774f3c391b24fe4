/*
 * Supplies the selected-tab bottom border colour, fetched from TokenAccessors on each composable
 * read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TabBottomBorderColor {
    val selected: ColorToken @Composable get() = TokenAccessors.colorTokens.tabBottomBorderSelected
}
