/*
 * Supplies the Upward theme's corner radii through the shared radius-token interface, so callers
 * ask for a radius by its role. Each getter is composable and builds a new BorderRadiusToken on
 * every read. The card grid, profile block, chat bubble and selector all share 16.
 */
package theme.upward

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken

object BorderRadiusTokens : app.design.tokens.BorderRadiusTokens {
    override val borderRadiusCardMain
        @Composable get() = BorderRadiusToken(32)
    override val borderRadiusCardGrid
        @Composable get() = BorderRadiusToken(16)
    override val borderRadiusBlockProfile
        @Composable get() = BorderRadiusToken(16)
    override val borderRadiusButton
        @Composable get() = BorderRadiusToken(999)
    override val borderRadiusChatBubble
        @Composable get() = BorderRadiusToken(16)
    override val borderRadiusSelector
        @Composable get() = BorderRadiusToken(16)
    override val borderRadiusSheetTop
        @Composable get() = BorderRadiusToken(24)
}
