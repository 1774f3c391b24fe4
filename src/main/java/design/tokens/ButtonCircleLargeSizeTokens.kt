package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object ButtonCircleLargeSizeTokens {
    /**
     * Both sizes come from the same default sizing token set.
     */
    val icon: SizingToken @Composable get() = TokenAccessors.sizingTokens.icon
    val main: SizingToken @Composable get() = TokenAccessors.sizingTokens.main
}
