/*
 * Supplies fixed corner radii for the design-token interface through composable getters, so each
 * value can only be read inside composition. Every read builds a new BorderRadiusToken, and no
 * state is shared between getters.
 */
package app.designtokens

import app.designtokens2.BorderRadiusToken
import androidx.compose.runtime.Composable

object BorderRadiusTokens : app.design.tokens.BorderRadiusTokens {
    override val borderRadiusCardMain: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(32)
    }

    override val borderRadiusCardGrid: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)
    }

    override val borderRadiusBlockProfile: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)
    }

    override val borderRadiusButton: BorderRadiusToken
        /**
         * A radius of 999 is far larger than a typical button's height, the usual way to ask for a
         * fully rounded pill shape.
         */
        @Composable get() = BorderRadiusToken(999)

    override val borderRadiusChatBubble: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)
    }

    override val borderRadiusSelector: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)
    }

    override val borderRadiusSheetTop: BorderRadiusToken
        @Composable get() {
        // The sheet top uses 24, above the 16 shared by grid cards, profile blocks, chat bubbles
        // and selectors.
        return BorderRadiusToken(24)
    }
}
