package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

object TopBarTypographyTokens {
    /**
     * Title and tab styles resolve separately, so each can change independently.
     */
    val title: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).topBarTitle
    val tab: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).topBarTab
}
