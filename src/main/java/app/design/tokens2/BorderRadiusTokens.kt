package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken

/**
 * Grid, profile block, chat bubble and selector share 16.
 */
object BorderRadiusTokens: app.design.tokens.BorderRadiusTokens {

    @Composable
    override fun getBorderRadiusCardMain(): BorderRadiusToken = BorderRadiusToken(32)

    @Composable
    override fun getBorderRadiusCardGrid(): BorderRadiusToken = BorderRadiusToken(16)

    @Composable
    override fun getBorderRadiusBlockProfile(): BorderRadiusToken = BorderRadiusToken(16)

    /**
     * 999 exceeds half of any realistic button height, so a shape that clamps its corners draws
     * fully rounded ends.
     */
    @Composable
    override fun getBorderRadiusButton(): BorderRadiusToken = BorderRadiusToken(999)

    @Composable
    override fun getBorderRadiusChatBubble(): BorderRadiusToken = BorderRadiusToken(16)

    @Composable
    override fun getBorderRadiusSelector(): BorderRadiusToken = BorderRadiusToken(16)

    @Composable
    override fun getBorderRadiusSheetTop(): BorderRadiusToken = BorderRadiusToken(24)

}
