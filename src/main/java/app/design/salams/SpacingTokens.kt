package app.design.salams

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * This object provides all the tokens necessary for Spacing.
 */
internal object SpacingTokens: app.design.tokens.SpacingTokens {
    /**
     * Margins on pages
     */
    override val spacingLayoutMarginPage: Padding
        /**
         * Page margin is 24 here and 8 in SmallSpacingTokens. The remaining values are identical
         * in both objects, so edit them together.
         */
        @Composable get() = Padding(24)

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
