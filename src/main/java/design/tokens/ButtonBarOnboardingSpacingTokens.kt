/*
 * Gives the onboarding button bar's gap and padding. Each getter reads
 * TokenAccessors.spacingTokens whenever it is called from composable code, and nothing is stored
 * here.
 */
package design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.SpacingToken

@Immutable
public object ButtonBarOnboardingSpacingTokens {

    @Composable
    public fun getGap(): SpacingToken = TokenAccessors.spacingTokens.buttonBarOnboardingGap

    @Composable
    public fun getPadding(): SpacingToken = TokenAccessors.spacingTokens.buttonBarOnboardingPadding
}
