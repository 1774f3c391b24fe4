package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

/**
 * The getters have no backing field, so each read during composition goes through TokenAccessors
 * again.
 */
object TopBarColorTokens {
    val background: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).topBarBackground
    val foreground: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).topBarForeground
    val foregroundUnselected: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).topBarForegroundUnselected
}
