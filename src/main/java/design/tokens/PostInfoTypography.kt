/*
 * Exposes regular and prominent header styles plus a subhead style, each a composable getter over
 * the current typography tokens.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object PostInfoTypography {
    @get:Composable
    val headerRegular: TextStyleToken get() = TokenAccessors.typographyTokens.headerRegular

    @get:Composable
    val headerProminent: TextStyleToken get() = TokenAccessors.typographyTokens.headerProminent

    @get:Composable
    val subhead: TextStyleToken get() = TokenAccessors.typographyTokens.subhead
}
