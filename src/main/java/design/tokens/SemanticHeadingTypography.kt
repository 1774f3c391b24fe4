/*
 * Exposes four heading sizes as text styles from the current typography tokens; the getters are
 * composable, so they can be read only inside a composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object SemanticHeadingTypography {
    @get:Composable
    val xxsmall: TextStyleToken get() = TokenAccessors.typographyTokens.xxsmall

    @get:Composable
    val large: TextStyleToken get() = TokenAccessors.typographyTokens.large

    @get:Composable
    val medium: TextStyleToken get() = TokenAccessors.typographyTokens.medium

    @get:Composable
    val xlarge: TextStyleToken get() = TokenAccessors.typographyTokens.xlarge
}
