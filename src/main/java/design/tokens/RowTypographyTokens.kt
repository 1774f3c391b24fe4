package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.TextStyle

/**
 * The title style follows the active theme and must be read during composition.
 */
@Immutable
public object RowTypographyTokens {

    @ReadOnlyComposable
    @Composable
    public fun getTitle(): TextStyle = typographyOf(DesignTheme).rowTitle()
}
