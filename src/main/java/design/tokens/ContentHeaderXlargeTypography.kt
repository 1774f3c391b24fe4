package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TextStyle

/**
 * Both styles are fetched from TokenAccessors.instance on each access, so they can only be read
 * during composition.
 */
object ContentHeaderXlargeTypography {

  public val header: TextStyle
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).compContentHeaderXlargeTypographyHeader

  public val subhead: TextStyle
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).compContentHeaderXlargeTypographySubhead
}
