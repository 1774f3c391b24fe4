/*
 * Supplies the corner radii for the tokens2 theme as a singleton of the shared BorderRadiusTokens
 * interface. Each composable getter builds a new BorderRadiusToken on every read, so reads must
 * happen inside a composition.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.BorderRadiusToken

object BorderRadiusTokens: app.design.tokens.BorderRadiusTokens {

    override val borderRadiusCardMain: BorderRadiusToken
        @Composable get() = BorderRadiusToken(32)

    override val borderRadiusCardGrid: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    override val borderRadiusBlockProfile: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    override val borderRadiusButton: BorderRadiusToken
        /**
         * At 999, the button radius is far larger than every other radius here; the largest of
         * those is 32.
         */
        @Composable get() = BorderRadiusToken(999)

    override val borderRadiusChatBubble: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    override val borderRadiusSelector: BorderRadiusToken
        @Composable get() = BorderRadiusToken(16)

    override val borderRadiusSheetTop: BorderRadiusToken
        @Composable get() = BorderRadiusToken(24)

}
