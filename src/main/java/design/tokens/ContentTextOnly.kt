package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

/**
 * Border and radius come from different accessors, so changing one leaves the other untouched.
 */
object ContentTextOnly {

  public val border: BorderToken
    @Composable
    get() = TokenAccessors.borderOf(TokenAccessors.instance).compContentTextOnlyBorder

  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusOf(TokenAccessors.instance).compContentTextOnlyBorderRadius

  public object ContentTextOnlySpacing {

    /**
     * Padding around the text area, re-read from TokenAccessors.instance on each access.
     */
    public val textAreaPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf(TokenAccessors.instance).compContentTextOnlySpacingTextAreaPadding
  }

  public object ContentTextOnlyTypography {

    /**
     * Three text sizes; the caller chooses among them, and nothing here picks one.
     */
    public val large: TextStyle
      @Composable
      get() = TokenAccessors.typographyOf(TokenAccessors.instance).compContentTextOnlyTypographyLarge

    public val medium: TextStyle
      @Composable
      get() = TokenAccessors.typographyOf(TokenAccessors.instance).compContentTextOnlyTypographyMedium

    public val small: TextStyle
      @Composable
      get() = TokenAccessors.typographyOf(TokenAccessors.instance).compContentTextOnlyTypographySmall
  }
}
