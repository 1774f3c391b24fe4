/*
 * Mirrors BadgeActivityCommentColor with the same three roles but reads the commentLike-prefixed
 * color tokens; the getters are composable, so reads must happen inside composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object BadgeActivityCommentLikeColor {
    @get:Composable
    val background: ColorToken get() = TokenAccessors.colorTokens.commentLikeBackground

    @get:Composable
    val border: ColorToken get() = TokenAccessors.colorTokens.commentLikeBorder

    @get:Composable
    val foreground: ColorToken get() = TokenAccessors.colorTokens.commentLikeForeground
}
