package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

/**
 * Page margin is the only value that varies between spacing sets. The others are 16.
 */
object SpacingTokens : app.design.tokens.SpacingTokens {
    @Composable
    override fun getSpacingLayoutMarginPage(): Padding = Padding(24)

    @Composable
    override fun getSpacingLayoutMarginProfileFeed(): Padding = Padding(16)

    @Composable
    override fun getSpacingListGroupHorizontalPadding(): Padding = Padding(16)

    @Composable
    override fun getSpacingCardMainContentInnerMargin(): Padding = Padding(16)
}
