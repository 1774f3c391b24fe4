/*
 * Offers banner header and subhead text styles as composable getters that read TokenAccessors'
 * typography tokens on every access.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object BannerTypographyTokens {
    val header: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.bannerHeader
    val subhead: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.bannerSubhead
}
