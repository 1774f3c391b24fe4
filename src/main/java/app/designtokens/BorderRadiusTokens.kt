package app.designtokens

import app.designtokens2.BorderRadiusToken
import androidx.compose.runtime.Composable

/**
 * Main card uses 32 and sheet top 24. Grid, profile block, chat bubble and selector share 16.
 */
object BorderRadiusTokens : app.design.tokens.BorderRadiusTokens {
    @Composable
    override fun getBorderRadiusCardMain(): BorderRadiusToken {
        return BorderRadiusToken(32)
    }

    @Composable
    override fun getBorderRadiusCardGrid(): BorderRadiusToken {
        return BorderRadiusToken(16)
    }

    @Composable
    override fun getBorderRadiusBlockProfile(): BorderRadiusToken {
        return BorderRadiusToken(16)
    }

    /**
     * 999 exceeds half of typical button heights, giving fully rounded ends when the corner is
     * clamped.
     */
    @Composable
    override fun getBorderRadiusButton(): BorderRadiusToken = BorderRadiusToken(999)

    @Composable
    override fun getBorderRadiusChatBubble(): BorderRadiusToken {
        return BorderRadiusToken(16)
    }

    @Composable
    override fun getBorderRadiusSelector(): BorderRadiusToken {
        return BorderRadiusToken(16)
    }

    @Composable
    override fun getBorderRadiusSheetTop(): BorderRadiusToken {
        return BorderRadiusToken(24)
    }
}
