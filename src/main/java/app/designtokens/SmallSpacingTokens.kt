package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

/**
 * Only the page margin differs from SpacingTokens: 8 instead of 24.
 */
object SmallSpacingTokens : app.design.tokens.SpacingTokens {
    @Composable
    override fun getSpacingLayoutMarginPage(): Padding = Padding(8)

    @Composable
    override fun getSpacingLayoutMarginProfileFeed(): Padding = Padding(16)

    @Composable
    override fun getSpacingListGroupHorizontalPadding(): Padding = Padding(16)

    @Composable
    override fun getSpacingCardMainContentInnerMargin(): Padding = Padding(16)
}
