/*
 * Offers top bar page padding, separate from TopBarSpacingTokens.padding, via TokenAccessors.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object TopBarPageSpacingTokens {
    val padding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.topBarPagePadding
}
