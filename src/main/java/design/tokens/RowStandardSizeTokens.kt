/*
 * Returns the standard row height from TokenAccessors.sizingTokens, looking it up on each
 * composable call.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.SizingToken

@Immutable
public object RowStandardSizeTokens {

    @Composable
    public fun getHeight(): SizingToken = TokenAccessors.sizingTokens.rowStandardHeight
}
