package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * All three come from the shared typography set; their names carry no component prefix.
 */
object PostInfoTypography {
    @get:Composable
    val headerRegular: TypographyToken get() = TokenAccessors.typographyTokens.headerRegular

    @get:Composable
    val headerProminent: TypographyToken get() = TokenAccessors.typographyTokens.headerProminent

    @get:Composable
    val subhead: TypographyToken get() = TokenAccessors.typographyTokens.subhead
}
