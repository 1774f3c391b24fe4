/*
 * Bundles three color tokens for background, border and foreground, each looked up from
 * TokenAccessors.colorTokens whenever a composable reads the property, with nothing stored here.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object BadgeActivityCommentColor {
    @get:Composable
    val background: ColorToken get() = TokenAccessors.colorTokens.commentBackground

    @get:Composable
    val border: ColorToken get() = TokenAccessors.colorTokens.commentBorder

    @get:Composable
    val foreground: ColorToken get() = TokenAccessors.colorTokens.commentForeground
}
