package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * Getters are composable, so they can only be read during composition and resolve against the
 * typography set in scope.
 */
object SemanticHeadingTypography {
    @get:Composable
    val xxsmall: TypographyToken get() = TokenAccessors.typographyTokens.xxsmall

    @get:Composable
    val medium: TypographyToken get() = TokenAccessors.typographyTokens.medium

    @get:Composable
    val xlarge: TypographyToken get() = TokenAccessors.typographyTokens.xlarge
}
