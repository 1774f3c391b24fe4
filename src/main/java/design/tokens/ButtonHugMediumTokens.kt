/*
 * Exposes the medium hug button's spacing, icon size and typography, grouped into nested objects
 * by token kind.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

/**
 * Nothing is cached in these objects: every getter asks TokenAccessors on each read, so reads
 * belong inside composition.
 */
public object ButtonHugMediumTokens {

  public object ButtonHugMediumSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.mediumIconTextGap

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.mediumPadding

  }

  public object ButtonHugMediumSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.mediumIcon

  }

  public val typography: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.buttonHugMedium

}
