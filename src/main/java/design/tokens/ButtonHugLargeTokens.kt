/*
 * Exposes the large hug button's spacing, icon size and typography, grouped into nested objects by
 * token kind.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

/**
 * Each property is a Composable getter with no backing field, so every read looks up
 * TokenAccessors anew and works only inside composition.
 */
public object ButtonHugLargeTokens {

  public object ButtonHugLargeSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.largeIconTextGap

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.largePadding

  }

  public object ButtonHugLargeSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.largeIcon

  }

  public val typography: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.buttonHugLarge

}
