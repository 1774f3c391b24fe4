package app.designtokens

import app.designtokens2.NumberToken
import androidx.compose.runtime.Composable

object NumberTokens : app.design.tokens.NumberTokens {
    @Composable
    override fun getBgBlurFocusedProfile(): NumberToken {
        return NumberToken(40.0)
    }
}
