/*
 * Offers top bar title and tab text styles as composable getters over TokenAccessors typography
 * tokens.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object TopBarTypographyTokens {
    val title: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.topBarTitle
    val tab: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.topBarTab
}
