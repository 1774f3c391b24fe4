package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * subhead reads headerIntroSubhead, not the tileSubhead accessor that TileFillMedium uses.
 */
object HeaderIntroTypography {
    @get:Composable
    val headerAccent: TypographyToken get() = TokenAccessors.instance.typographyOf().headerAccent()

    @get:Composable
    val subhead: TypographyToken get() = TokenAccessors.instance.typographyOf().headerIntroSubhead()
}
