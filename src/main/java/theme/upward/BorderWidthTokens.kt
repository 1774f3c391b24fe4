/*
 * Supplies the Upward theme's border widths: zero for the look border, and 1 for a selected
 * selector.
 */
package theme.upward

import androidx.compose.runtime.Composable
import app.designtokens2.BorderWidthToken

object BorderWidthTokens : app.design.tokens.BorderWidthTokens {
    override val borderWidthBorderLook
        @Composable get() = BorderWidthToken(0f)
    override val borderWidthSelectorBorder_selected
        @Composable get() = BorderWidthToken(1f)
}
