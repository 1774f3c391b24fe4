/*
 * Exposes one bold text style read from the composition's typography tokens.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object LegacyTypography {
    @get:Composable
    val standardBold: TextStyleToken get() = TokenAccessors.typographyTokens.standardBold
}
