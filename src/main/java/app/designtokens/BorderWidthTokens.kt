/*
 * Provides border widths through composable getters: zero for the look border and 1 for a selected
 * selector.
 */
package app.designtokens

import app.designtokens2.BorderWidthToken
import androidx.compose.runtime.Composable

object BorderWidthTokens : app.design.tokens.BorderWidthTokens {
    override val borderWidthBorderLook: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(0f)
    }

    override val borderWidthSelectorBorder_selected: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(1f)
    }
}
