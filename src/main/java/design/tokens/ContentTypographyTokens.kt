package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

object ContentTypographyTokens {
    /**
     * Can only be read inside a composable. It is resolved again on every access, never cached.
     */
    val header: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).contentHeader
}
