package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object CommentRowTypography {
    val comment: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.commentText

    val name: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.commentName

    /**
     * Same commentTime name as CommentRowTimeColor.time, but resolved through typographyOf and
     * returning a TextStyleToken.
     */
    val time: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.commentTime
}
