/*
 * Supplies spacing paddings through composable getters, with a 24 page margin and 16 for the feed,
 * list group and card inner margins, the same values as SpacingTokens.
 */
package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

object LargeSpacingTokens : app.design.tokens.SpacingTokens {
    override val spacingLayoutMarginPage: Padding
        @Composable get() {
        return Padding(24)
    }

    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() {
        return Padding(16)
    }

    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() {
        return Padding(16)
    }

    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() {
        return Padding(16)
    }
}
