/*
 * Default spacing set with the same values as LargeSpacingTokens: 24 for the page margin and 16
 * for the rest, built anew on each read.
 */
package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

object SpacingTokens : app.design.tokens.SpacingTokens {
    override val spacingLayoutMarginPage: Padding
        @Composable get() = Padding(24)

    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() = Padding(16)

    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() = Padding(16)

    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() = Padding(16)
}
