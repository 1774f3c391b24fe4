/*
 * Holds the activity row's spacing values: item and text gaps, left padding and vertical padding.
 * Each getter reads TokenAccessors during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

public object RowActivitySpacingTokens {

  public val itemGap: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.rowActivityItemGap

  /**
   * Only the left side has its own padding token in this object.
   */
  public val leftPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.rowActivityLeftPadding

  public val textGap: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.rowActivityTextGap

  public val verticalPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.rowActivityVerticalPadding

}
