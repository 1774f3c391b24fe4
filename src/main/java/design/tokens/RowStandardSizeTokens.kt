package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.SizingToken

/**
 * The height comes from the active theme's sizing set and is read on each call.
 */
@Immutable
public object RowStandardSizeTokens {

    @ReadOnlyComposable
    @Composable
    public fun getHeight(): SizingToken = sizingOf(DesignTheme).rowStandardHeight()
}
