/*
 * Supplies the post-like badge's background, border and foreground colors from the activity badge
 * keys, each read from TokenAccessors on every composable access.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object PostLikeBadgeColor {

  public val background: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityPostLikeColorBackground

  public val border: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityPostLikeColorBorder

  public val foreground: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeActivityPostLikeColorForeground
}
