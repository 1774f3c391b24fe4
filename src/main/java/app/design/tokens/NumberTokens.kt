package app.design.tokens

import app.designtokens2.NumberToken
import androidx.compose.runtime.Composable

/**
 * Each getter defaults to NumberToken.unspecified() unless an implementation overrides it.
 */
public interface NumberTokens {
    @get:Composable
    public val bgBlurFocusedProfile: NumberToken
        get() = NumberToken.unspecified()
}
