/*
 * Collects the small fixed tile's tokens: corner radius at the top level, with color, size,
 * spacing and typography in nested objects. Each getter reads its entry from TokenAccessors on
 * every access, so values track whatever that object holds during composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

object TileFixedSmallTokens {

  public val borderRadius: BorderRadiusToken
    @Composable
    get() = TokenAccessors.borderRadiusTokens.compTileFixedSmallBorderRadius

  /**
   * Holds only the group name color.
   */
  public object TileFixedSmallColor {

    public val groupName: ColorToken
      @Composable
      get() = TokenAccessors.colorTokens.compTileFixedSmallColorGroupName
  }

  /**
   * Height and width come from separate sizing keys, so neither value is computed from the other.
   */
  public object TileFixedSmallSize {

    public val height: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.compTileFixedSmallSizeHeight

    public val width: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.compTileFixedSmallSizeWidth
  }

  /**
   * Gap between the header and the subhead.
   */
  public object TileFixedSmallSpacing {

    public val headerSubheadGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.compTileFixedSmallSpacingHeaderSubheadGap
  }

  /**
   * Only the header style is given here.
   */
  public object TileFixedSmallTypography {

    public val header: TextStyleToken
      @Composable
      get() = TokenAccessors.typographyTokens.compTileFixedSmallTypographyHeader
  }
}
