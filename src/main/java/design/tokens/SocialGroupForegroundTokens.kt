package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.ColorToken

/**
 * The color is read from DesignTheme on each call. Nothing is emitted or remembered.
 */
@Immutable
public object SocialGroupForegroundTokens {

    @ReadOnlyComposable
    @Composable
    public fun getDefault(): ColorToken = colorOf(DesignTheme).buttonSocialGroupForegroundDefault()
}
