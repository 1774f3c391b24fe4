package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Spacing and sizing accessors drop the buttonHug prefix, while the typography accessor keeps it.
 * Match this when adding entries.
 */
public object ButtonHugLargeTokens {

  public object ButtonHugLargeSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().largeIconTextGap()

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().largePadding()

  }

  public object ButtonHugLargeSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingOf().largeIcon()

  }

  public val typography: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().buttonHugLarge()

}
