/*
 * Supplies the activity badge's border width, icon size and padding through getters with no
 * backing field, so each read fetches the current value from TokenAccessors and only works inside
 * a composable context.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

object ActivityBadge {

  public val borderWidth: BorderWidthToken
    @Composable
    get() = TokenAccessors.borderWidthTokens.compBadgeActivityBorderWidth

  /**
   * Nested object, so callers reach the size as ActivityBadge.ActivityBadgeSize.icon.
   */
  public object ActivityBadgeSize {

    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.compBadgeActivitySizeIcon
  }

  public object ActivityBadgeSpacing {

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.compBadgeActivitySpacingPadding
  }
}
