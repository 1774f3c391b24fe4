package app.designtokens

import app.designtokens2.Padding
import androidx.compose.runtime.Composable

/**
 * Same values as SpacingTokens. Only SmallSpacingTokens differs, with page margin 8.
 */
object LargeSpacingTokens : app.design.tokens.SpacingTokens {
    @Composable
    override fun getSpacingLayoutMarginPage(): Padding {
        return Padding(24)
    }

    @Composable
    override fun getSpacingLayoutMarginProfileFeed(): Padding {
        return Padding(16)
    }

    @Composable
    override fun getSpacingListGroupHorizontalPadding(): Padding {
        return Padding(16)
    }

    @Composable
    override fun getSpacingCardMainContentInnerMargin(): Padding {
        return Padding(16)
    }
}
