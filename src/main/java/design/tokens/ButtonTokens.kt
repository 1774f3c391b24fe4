/*
 * Returns the button corner radius from TokenAccessors.borderRadiusTokens, looking it up again on
 * each composable call.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.BorderRadiusToken

@Immutable
public object ButtonTokens {

    @Composable
    public fun getBorderRadius(): BorderRadiusToken = TokenAccessors.borderRadiusTokens.buttonBorderRadius
}
