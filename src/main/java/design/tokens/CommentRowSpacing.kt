/*
 * Exposes four comment-row spacing tokens; each @Composable getter reads
 * TokenAccessors.spacingTokens anew, so nothing is cached and the values can only be read inside
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object CommentRowSpacing {
    val itemGap: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.commentItemGap

    val nameCommentGap: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.commentNameCommentGap

    val nameTimeGap: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.commentNameTimeGap

    val padding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.commentPadding
}
