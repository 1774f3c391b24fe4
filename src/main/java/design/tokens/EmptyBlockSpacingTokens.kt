/*
 * Offers the empty block's horizontal padding, read from TokenAccessors spacing tokens in
 * composables.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object EmptyBlockSpacingTokens {
    val horizontalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.emptyBlockHorizontalPadding
}
