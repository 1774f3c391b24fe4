package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.SpacingToken

/**
 * Each getter resolves against the active DesignTheme when called, so callers must be inside
 * composition.
 */
@Immutable
public object RowSpacingTokens {

    @ReadOnlyComposable
    @Composable
    public fun getItemGap(): SpacingToken = spacingOf(DesignTheme).rowItemGap()

    @ReadOnlyComposable
    @Composable
    public fun getLeftPadding(): SpacingToken = spacingOf(DesignTheme).rowLeftPadding()

    @ReadOnlyComposable
    @Composable
    public fun getRightPadding(): SpacingToken = spacingOf(DesignTheme).rowRightPadding()
}
