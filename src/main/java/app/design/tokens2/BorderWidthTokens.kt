/*
 * Supplies the border widths for the tokens2 theme. Only the selected selector border has a width
 * above zero (1f), and borderWidthBorderLook is 0f.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.BorderWidthToken

object BorderWidthTokens: app.design.tokens.BorderWidthTokens {

    override val borderWidthBorderLook: BorderWidthToken
        @Composable get() =
        BorderWidthToken(0f)

    override val borderWidthSelectorBorder_selected: BorderWidthToken
        @Composable get() =
        BorderWidthToken(1f)

}
