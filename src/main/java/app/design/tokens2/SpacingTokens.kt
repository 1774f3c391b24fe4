package app.design.tokens2

import androidx.compose.runtime.Composable
import app.designtokens2.Padding

/**
 * Default spacing tokens.
 */
object SpacingTokens : app.design.tokens.SpacingTokens {

    /**
     * The 16 values here are repeated in SmallSpacingTokens, so changing them here leaves small
     * screens unchanged.
     */
    @Composable
    override fun getSpacingLayoutMarginPage(): Padding = Padding(24)

    @Composable
    override fun getSpacingLayoutMarginProfileFeed(): Padding = Padding(16)

    @Composable
    override fun getSpacingListGroupHorizontalPadding(): Padding = Padding(16)

    @Composable
    override fun getSpacingCardMainContentInnerMargin(): Padding = Padding(16)

}
