/*
 * Provides the spacing values for small screens as a singleton of the shared SpacingTokens
 * interface, each read through a composable getter.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * Spacing tokens for small screens.
 */
object SmallSpacingTokens : app.design.tokens.SpacingTokens {

    /**
     * The page margin of 8 is the only value that differs from the default SpacingTokens, which
     * uses 24.
     */
    override val spacingLayoutMarginPage: Padding
        @Composable get() = Padding(8)

    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() = Padding(16)

    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() = Padding(16)

    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() = Padding(16)

}
