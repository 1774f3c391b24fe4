package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

/**
 * Radius and typography sit at top level, while colours and spacing are grouped in nested objects.
 */
object ToastComponent {

  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusOf(TokenAccessors.instance).compToastBorderRadius

  public val typography: TextStyle
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).compToastTypography

  /**
   * Both colours come from colorOf on the same instance, so they always change together.
   */
  public object ToastColor {

    public val background: ColorToken
      @Composable
      get() = TokenAccessors.colorOf(TokenAccessors.instance).compToastColorBackground

    public val foreground: ColorToken
      @Composable
      get() = TokenAccessors.colorOf(TokenAccessors.instance).compToastColorForeground
  }

  public object ToastSpacing {

    /**
     * Margin and padding are independent tokens; neither is derived from the other.
     */
    public val margin: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf(TokenAccessors.instance).compToastSpacingMargin

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf(TokenAccessors.instance).compToastSpacingPadding
  }
}
