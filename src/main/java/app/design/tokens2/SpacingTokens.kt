/*
 * Provides the default spacing values as a singleton of the shared SpacingTokens interface. Each
 * composable getter builds a new Padding on every read.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * Default spacing tokens.
 */
object SpacingTokens : app.design.tokens.SpacingTokens {

    /**
     * This page margin of 24 is three times the small-screen value of 8.
     */
    override val spacingLayoutMarginPage: Padding
        @Composable get() = Padding(24)

    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() = Padding(16)

    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() = Padding(16)

    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() = Padding(16)

}
