package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * Spacing tokens for small screens.
 */
object SmallSpacingTokens : app.design.tokens.SpacingTokens {

    /**
     * Only the page margin differs from SpacingTokens: 8 instead of 24; the other three values
     * match.
     */
    @Composable
    override fun getSpacingLayoutMarginPage(): Padding = Padding(8)

    @Composable
    override fun getSpacingLayoutMarginProfileFeed(): Padding = Padding(16)

    @Composable
    override fun getSpacingListGroupHorizontalPadding(): Padding = Padding(16)

    @Composable
    override fun getSpacingCardMainContentInnerMargin(): Padding = Padding(16)

}
