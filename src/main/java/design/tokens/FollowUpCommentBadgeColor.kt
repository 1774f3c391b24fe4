/*
 * Supplies the follow-up comment badge's background, border and foreground colors from the
 * activity badge color keys in TokenAccessors. Each is fetched again on every composable read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object FollowUpCommentBadgeColor {

  public val background: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityFollowUpCommentColorBackground

  public val border: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityFollowUpCommentColorBorder

  public val foreground: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityFollowUpCommentColorForeground
}
