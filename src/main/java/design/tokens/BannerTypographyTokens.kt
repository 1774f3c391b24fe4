package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * Each read resolves through TokenAccessors.typographyOf at composition time.
 */
object BannerTypographyTokens {
    val header: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).bannerHeader
    val subhead: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).bannerSubhead
}
