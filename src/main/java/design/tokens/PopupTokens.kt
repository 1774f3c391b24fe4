package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Colors, spacing and typography sit in nested objects, but the border radius is a direct member
 * of PopupTokens.
 */
public object PopupTokens {

  public object PopupColorTokens {
    public val background: ColorToken
      @Composable
      get() = TokenAccessors.colorOf().popupBackground()

    public val foreground: ColorToken
      @Composable
      get() = TokenAccessors.colorOf().popupForeground()

  }

  public object PopupSpacingTokens {
    public val horizontalPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().popupHorizontalPadding()

    public val itemGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().popupItemGap()

    public val verticalPadding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().popupVerticalPadding()

  }

  public object PopupTypographyTokens {
    public val body: TypographyToken
      @Composable
      get() = TokenAccessors.typographyOf().popupBody()

    public val title: TypographyToken
      @Composable
      get() = TokenAccessors.typographyOf().popupTitle()

  }

  /**
   * Composable getter with no backing field, so each read goes back to TokenAccessors within the
   * current composition.
   */
  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusOf().popupBorderRadius()

}
