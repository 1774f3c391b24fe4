package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderToken
import app.tokens.SpacingToken
import tokens.TypographyToken

object PostBlockTokens {
    val border: BorderToken @Composable get() = TokenAccessors.borderOf(TokenAccessors.default).border

    object PostSpacingTokens {
        val gap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.default).gap
        val textAreaGap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.default).textAreaGap
        val textAreaPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.default).textAreaPadding
        val verticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.default).verticalPadding
    }

    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusOf(TokenAccessors.default).radius

    object PostTypographyTokens {
        val body: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.default).body
        val readMore: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.default).readMore
    }
}
