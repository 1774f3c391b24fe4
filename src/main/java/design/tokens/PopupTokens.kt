/*
 * Collects the popup's colors, per-axis padding, item gap, text styles and corner radius, split
 * into nested objects by token kind plus one top-level radius. Each property is a Composable
 * getter that forwards to a TokenAccessors table, so reads happen during composition and nothing
 * is cached in these objects.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SpacingToken

public object PopupTokens {

  public object PopupColorTokens {
    public val background: ColorToken
      @Composable
      get() = TokenAccessors.colorTokens.popupBackground

    public val foreground: ColorToken
      @Composable
      get() = TokenAccessors.colorTokens.popupForeground

  }

  /**
   * Horizontal and vertical padding are separate tokens, so changing one axis leaves the other
   * untouched.
   */
  public object PopupSpacingTokens {
    public val horizontalPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.popupHorizontalPadding

    public val itemGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.popupItemGap

    public val verticalPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.popupVerticalPadding

  }

  public object PopupTypographyTokens {
    public val body: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.popupBody

    public val title: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.popupTitle

  }

  /**
   * Unlike the grouped tokens, the radius sits directly on PopupTokens.
   */
  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusTokens.popupBorderRadius

}
