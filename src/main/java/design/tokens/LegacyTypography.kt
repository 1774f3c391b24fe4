package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * Composable getter, so reading it from non-composable code fails to compile.
 */
object LegacyTypography {
    @get:Composable
    val standardBold: TypographyToken get() = TokenAccessors.typographyTokens.standardBold
}
