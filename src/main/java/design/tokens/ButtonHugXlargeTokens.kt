package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Tokens for the Xlarge hug button. Each getter is composable, reads TokenAccessors on every
 * access and cannot be called outside composition.
 */
public object ButtonHugXlargeTokens {

  public object ButtonHugXlargeSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().xlargeIconTextGap()

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().xlargePadding()

  }

  public object ButtonHugXlargeSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingOf().xlargeIcon()

  }

  public val typography: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().buttonHugXlarge()

}
