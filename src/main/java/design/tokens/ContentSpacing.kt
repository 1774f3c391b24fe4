/*
 * Returns the horizontal padding for content from the spacing tokens in TokenAccessors, read again
 * on each composable access.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object ContentSpacing {

  public val horizontalPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.compContentSpacingHorizontalPadding
}
