/*
 * Groups the text-only content tokens: border and corner radius at the top level, with padding and
 * three text sizes in nested objects. Every getter reads TokenAccessors on each access, and the
 * @Composable getter means callers must be inside composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderToken
import app.tokens.SpacingToken

object ContentTextOnly {

  public val border: BorderToken
    @Composable
    get() = TokenAccessors.borderTokens.compContentTextOnlyBorder

  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusTokens.compContentTextOnlyBorderRadius

  /**
   * Nested so the padding is reached as ContentTextOnly.ContentTextOnlySpacing.textAreaPadding.
   */
  public object ContentTextOnlySpacing {

    public val textAreaPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.compContentTextOnlySpacingTextAreaPadding
  }

  /**
   * The large, medium and small styles each map to their own typography key, and nothing here
   * chooses among them.
   */
  public object ContentTextOnlyTypography {

    public val large: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.compContentTextOnlyTypographyLarge

    public val medium: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.compContentTextOnlyTypographyMedium

    public val small: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.compContentTextOnlyTypographySmall
  }
}
