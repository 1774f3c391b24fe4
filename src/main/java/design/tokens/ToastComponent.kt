/*
 * Collects the toast's tokens: corner radius and text style at the top level, with colors and
 * spacing in nested objects. Every getter reads TokenAccessors on each access and can only be
 * called from a composable context.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SpacingToken

object ToastComponent {

  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusTokens.compToastBorderRadius

  public val typography: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.compToastTypography

  /**
   * Background and foreground colors come from separate keys.
   */
  public object ToastColor {

    public val background: ColorToken
      @Composable
      get() = TokenAccessors.colorTokens.compToastColorBackground

    public val foreground: ColorToken
      @Composable
      get() = TokenAccessors.colorTokens.compToastColorForeground
  }

  /**
   * Margin and padding are read from separate spacing keys, so changing one leaves the other
   * unchanged.
   */
  public object ToastSpacing {

    public val margin: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.compToastSpacingMargin

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.compToastSpacingPadding
  }
}
