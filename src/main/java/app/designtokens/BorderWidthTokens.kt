package app.designtokens

import app.designtokens2.BorderWidthToken
import androidx.compose.runtime.Composable

object BorderWidthTokens : app.design.tokens.BorderWidthTokens {
    @Composable
    override fun getBorderWidthBorderLook(): BorderWidthToken {
        return BorderWidthToken(0f)
    }

    /**
     * The selected selector is the only nonzero border width in this set.
     */
    @Composable
    override fun getBorderWidthSelectorBorder_selected(): BorderWidthToken {
        return BorderWidthToken(1f)
    }
}
