/*
 * Returns the buttonSubs2OnDarkBackgroundDefault colour from TokenAccessors.colorTokens, repeating
 * the lookup on every composable call.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.ColorToken

@Immutable
public object Subs2OnDarkBackgroundTokens {

    @Composable
    public fun getDefault(): ColorToken = TokenAccessors.colorTokens.buttonSubs2OnDarkBackgroundDefault
}
