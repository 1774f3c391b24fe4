/*
 * Maps info box body and header text styles onto shared typography tokens, read during
 * composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object InfoBoxTypography {

    val body: TextStyleToken
        @Composable
        get() = TokenAccessors.typographyTokens.body

    val header: TextStyleToken
        @Composable
        get() = TokenAccessors.typographyTokens.header
}
