/*
 * Offers the content header text style, read from TokenAccessors inside composables.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object ContentTypographyTokens {
    val header: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.contentHeader
}
