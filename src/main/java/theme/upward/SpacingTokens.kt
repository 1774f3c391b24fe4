/*
 * Default spacing set for the Upward theme: a page margin of 24, and 16 for the profile feed, list
 * groups and main card inner margin.
 */
package theme.upward

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

object SpacingTokens : app.design.tokens.SpacingTokens {
    override val spacingLayoutMarginPage
        @Composable get() = Padding(24)
    override val spacingLayoutMarginProfileFeed
        @Composable get() = Padding(16)
    override val spacingListGroupHorizontalPadding
        @Composable get() = Padding(16)
    override val spacingCardMainContentInnerMargin
        @Composable get() = Padding(16)
}
