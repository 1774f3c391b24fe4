/*
 * Exposes the group-row title and subtitle text styles; both @Composable getters read
 * TokenAccessors.typographyTokens on each access.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object GroupRowTypography {
    val subtitle: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.groupSubtitle

    val title: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.groupTitle
}
