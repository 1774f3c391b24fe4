/*
 * Exposes a single text style token from typographyTokens.typography to composables.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object TabTextTypography {
    @get:Composable
    val typography: TextStyleToken get() = TokenAccessors.typographyTokens.typography
}
