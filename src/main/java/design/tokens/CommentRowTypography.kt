package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TextStyle

object CommentRowTypography {
    val comment: TextStyle
        @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).commentText()

    val name: TextStyle
        @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).commentName()

    /**
     * Same commentTime name as CommentRowTimeColor.time, but resolved through typographyOf and
     * returning a TextStyle.
     */
    val time: TextStyle
        @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).commentTime()
}
