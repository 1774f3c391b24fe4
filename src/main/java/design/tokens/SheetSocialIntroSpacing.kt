/*
 * Holds the social intro sheet spacing, with each composable getter reading
 * TokenAccessors.spacingTokens anew.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object SheetSocialIntroSpacing {
    /**
     * Covers only horizontal padding; no vertical counterpart is defined here.
     */
    val textAreaHorizontalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetSocialIntroTextAreaHorizontalPadding
    val topPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetSocialIntroTopPadding
    val ItemGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetSocialIntroItemGap
}
