package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

/**
 * These are gaps and padding within the top bar, while page padding lives separately in
 * TopBarPageSpacingTokens.
 */
object TopBarSpacingTokens {
    val padding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.instance).topBarPadding
    val buttonTitleGap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.instance).topBarButtonTitleGap
    val tabsGap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.instance).topBarTabsGap
    val tabTextIndicatorGap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.instance).topBarTabTextIndicatorGap
}
