/*
 * Returns the social group button's default foreground colour from TokenAccessors.colorTokens,
 * reading it on each composable call.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.ColorToken

@Immutable
public object SocialGroupForegroundTokens {

    @Composable
    public fun getDefault(): ColorToken = TokenAccessors.colorTokens.buttonSocialGroupForegroundDefault
}
