/*
 * Gives top bar sizing for the selected tab indicator width and the minimum tab width, each a
 * composable getter reading TokenAccessors.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object TopBarSizeTokens {
    val selectedTabIndicatorWidth: SizingToken @Composable get() = TokenAccessors.sizingTokens.topBarSelectedTabIndicatorWidth
    val tabMinWidth: SizingToken @Composable get() = TokenAccessors.sizingTokens.topBarTabMinWidth
}
