/*
 * Supplies one composable number token: a blur amount of 40.0 behind a focused profile.
 */
package app.designtokens

import app.designtokens2.NumberToken
import androidx.compose.runtime.Composable

object NumberTokens : app.design.tokens.NumberTokens {
    override val bgBlurFocusedProfile: NumberToken
        @Composable get() {
        return NumberToken(40.0)
    }
}
