package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

public object RowActivityTypographyTokens {

  public val header: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().rowActivityHeader()

  /**
   * The highlighted header reads its own accessor instead of being derived from header, so the two
   * can change independently.
   */
  public val headerHighlight: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().rowActivityHeaderHighlight()

  public val name: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().rowActivityName()

  public val subhead: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().rowActivitySubhead()

}
