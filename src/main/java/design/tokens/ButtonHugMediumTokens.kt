package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Only the typography accessor carries the buttonHug prefix, so keep spacing and sizing accessor
 * names distinct per size when adding more.
 */
public object ButtonHugMediumTokens {

  public object ButtonHugMediumSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().mediumIconTextGap()

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().mediumPadding()

  }

  public object ButtonHugMediumSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingOf().mediumIcon()

  }

  public val typography: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().buttonHugMedium()

}
