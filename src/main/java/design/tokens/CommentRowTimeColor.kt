/*
 * Exposes the comment-row time color, read from TokenAccessors.colorTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object CommentRowTimeColor {
    val time: ColorToken
        @Composable get() = TokenAccessors.colorTokens.commentTime
}
