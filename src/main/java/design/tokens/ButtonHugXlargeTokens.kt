/*
 * Exposes the extra-large hug button's spacing, icon size and typography, grouped into nested
 * objects by token kind.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

/**
 * The getters hold no fields and forward to TokenAccessors on each access, so they can only be
 * read from composable code.
 */
public object ButtonHugXlargeTokens {

  public object ButtonHugXlargeSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.xlargeIconTextGap

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.xlargePadding

  }

  public object ButtonHugXlargeSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.xlargeIcon

  }

  public val typography: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.buttonHugXlarge

}
