/*
 * Gives top bar spacing tokens for padding and for the gaps between button and title, between
 * tabs, and between tab text and its indicator, all read from TokenAccessors in composables.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object TopBarSpacingTokens {
    val padding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.topBarPadding
    val buttonTitleGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.topBarButtonTitleGap
    val tabsGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.topBarTabsGap
    val tabTextIndicatorGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.topBarTabTextIndicatorGap
}
