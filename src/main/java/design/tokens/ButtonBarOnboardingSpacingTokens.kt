package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import app.tokens.SpacingToken

/**
 * Gap and padding are separate spacing tokens, and both resolve against the active DesignTheme.
 */
@Immutable
public object ButtonBarOnboardingSpacingTokens {

    @ReadOnlyComposable
    @Composable
    public fun getGap(): SpacingToken = spacingOf(DesignTheme).buttonBarOnboardingGap()

    @ReadOnlyComposable
    @Composable
    public fun getPadding(): SpacingToken = spacingOf(DesignTheme).buttonBarOnboardingPadding()
}
