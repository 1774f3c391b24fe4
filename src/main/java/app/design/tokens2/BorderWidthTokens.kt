package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.BorderWidthToken

/**
 * Float widths: the look border is 0, a selected selector's 1.
 */
object BorderWidthTokens: app.design.tokens.BorderWidthTokens {

    @Composable
    override fun getBorderWidthBorderLook(): BorderWidthToken =
        BorderWidthToken(0f)

    @Composable
    override fun getBorderWidthSelectorBorder_selected(): BorderWidthToken =
        BorderWidthToken(1f)

}
