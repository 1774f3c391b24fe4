/*
 * Provides two text style tokens for composables; the TextStyleToken type comes from package
 * tokens, not app.tokens.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object HeaderIntroTypography {
    @get:Composable
    val headerAccent: TextStyleToken get() = TokenAccessors.typographyTokens.headerAccent

    @get:Composable
    val subhead: TextStyleToken get() = TokenAccessors.typographyTokens.headerIntroSubhead
}
