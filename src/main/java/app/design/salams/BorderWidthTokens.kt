package app.design.salams

import androidx.compose.runtime.Composable
import app.designtokens2.BorderWidthToken

/**
 * This object provides all the tokens necessary for BorderWidth.
 */
internal object BorderWidthTokens: app.design.tokens.BorderWidthTokens {
    /**
     * Border width for the border look
     */
    override val borderWidthBorderLook: BorderWidthToken
        /**
         * Zero width. Of the two widths here, only the selected selector border is nonzero, at 1.
         */
        @Composable get() = BorderWidthToken(
            width = 0f
        )

    /**
     * Border width for a selected selector
     */
    override val borderWidthSelectorBorder_selected: BorderWidthToken
        @Composable get() = BorderWidthToken(
            width = 1f
        )
}
