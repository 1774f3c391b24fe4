package app.design.salams

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken

/**
 * This object provides all the tokens necessary for BorderRadius.
 */
internal object BorderRadiusTokens: app.design.tokens.BorderRadiusTokens {
    /**
     * Corner radius for main cards
     */
    override val borderRadiusCardMain: BorderRadiusToken
        /**
         * Each getter builds a new token on every read instead of storing one; the values are
         * constants and never vary with composition state.
         */
        @Composable get() = BorderRadiusToken(32)

    /**
     * Corner radius for cards displayed on grid
     */
    override val borderRadiusCardGrid: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)
 
    /**
     * Corner radius for blocks on profile
     */
    override val borderRadiusBlockProfile: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    /**
     * Corner radius for buttons
     */
    override val borderRadiusButton: BorderRadiusToken
        /**
         * At 999, this radius is many times any other radius here; the rest use 16, 24 or 32.
         */
        @Composable get() = BorderRadiusToken(999)

    /**
     * Corner radius for Chat bubbles
     */
    override val borderRadiusChatBubble: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    /**
     * Corner radius for border of selector block
     */
    override val borderRadiusSelector: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    /**
     * Top corner radius for Bottom sheets
     */
    override val borderRadiusSheetTop: BorderRadiusToken
        @Composable get() = BorderRadiusToken(24)
}
