package app.design.salams

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * This object provides all the tokens necessary for Spacing.
 */
internal object SmallSpacingTokens: app.design.tokens.SpacingTokens {
    /**
     * Margins on pages
     */
    override val spacingLayoutMarginPage: Padding
        /**
         * Only this page margin differs from SpacingTokens: 8 here versus 24 there. The other
         * three values match at 16.
         */
        @Composable get() = Padding(8)

    /**
     * Margin for profile and feed layouts
     */
    override val spacingLayoutMarginProfileFeed: Padding
        @Composable get() = Padding(16)

    /**
     * Horizontal padding of list groups
     */
    override val spacingListGroupHorizontalPadding: Padding
        @Composable get() = Padding(16)

    /**
     * Inner content margin of main cards
     */
    override val spacingCardMainContentInnerMargin: Padding
        @Composable get() = Padding(16)
}
