package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * This getter must run during composition and resolves the token each time it is read.
 */
object TabTextTypography {
    @get:Composable
    val typography: TypographyToken get() = TokenAccessors.instance.typographyOf().typography()
}
