/*
 * Groups the row item gap and the left and right paddings. Each getter reads
 * TokenAccessors.spacingTokens when it is called from composable code, and the object keeps no
 * state of its own.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.SpacingToken

@Immutable
public object RowSpacingTokens {

    @Composable
    public fun getItemGap(): SpacingToken = TokenAccessors.spacingTokens.rowItemGap

    @Composable
    public fun getLeftPadding(): SpacingToken = TokenAccessors.spacingTokens.rowLeftPadding

    @Composable
    public fun getRightPadding(): SpacingToken = TokenAccessors.spacingTokens.rowRightPadding
}
