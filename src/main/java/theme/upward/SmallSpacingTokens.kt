/*
 * Compact spacing set for the Upward theme. It uses the same values as SpacingTokens except the
 * page margin, which drops from 24 to 8.
 */
package theme.upward

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

object SmallSpacingTokens : app.design.tokens.SpacingTokens {
    override val spacingLayoutMarginPage
        @Composable get() = Padding(8)
    override val spacingLayoutMarginProfileFeed
        @Composable get() = Padding(16)
    override val spacingListGroupHorizontalPadding
        @Composable get() = Padding(16)
    override val spacingCardMainContentInnerMargin
        @Composable get() = Padding(16)
}
