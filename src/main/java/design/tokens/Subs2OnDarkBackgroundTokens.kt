package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.ColorToken

/**
 * The color comes from the current DesignTheme, so callers need a composable scope.
 */
@Immutable
public object Subs2OnDarkBackgroundTokens {

    @ReadOnlyComposable
    @Composable
    public fun getDefault(): ColorToken = colorOf(DesignTheme).buttonSubs2OnDarkBackgroundDefault()
}
