package app.design.tokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

/**
 * Specifies spacing tokens for layouts, lists and cards.
 */
public interface SpacingTokens {
    /**
     * Specifies the outer margin of a page layout.
     */
    @get:Composable
    public val spacingLayoutMarginPage: Padding
        get() = Padding.unspecified()

    /**
     * Specifies the layout margin of the profile feed.
     */
    @get:Composable
    public val spacingLayoutMarginProfileFeed: Padding
        get() = Padding.unspecified()

    /**
     * Specifies the horizontal padding of list groups.
     */
    @get:Composable
    public val spacingListGroupHorizontalPadding: Padding
        get() = Padding.unspecified()

    /**
     * Specifies the inner margin of the content of a main card.
     */
    @get:Composable
    public val spacingCardMainContentInnerMargin: Padding
        get() = Padding.unspecified()
}
