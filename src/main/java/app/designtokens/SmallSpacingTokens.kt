/*
 * Supplies the compact spacing set, where the page margin drops to 8 while the feed, list group
 * and card inner margins stay at 16.
 */
package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

object SmallSpacingTokens : app.design.tokens.SpacingTokens {
    override val spacingLayoutMarginPage: Padding
        @Composable get() = Padding(8)

    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() = Padding(16)

    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() = Padding(16)

    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() = Padding(16)
}
