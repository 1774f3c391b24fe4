package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.BorderRadiusToken

/**
 * The radius is read from the active theme on every call and is never cached here.
 */
@Immutable
public object ButtonTokens {

    @ReadOnlyComposable
    @Composable
    public fun getBorderRadius(): BorderRadiusToken = borderRadiusOf(DesignTheme).buttonBorderRadius()
}
