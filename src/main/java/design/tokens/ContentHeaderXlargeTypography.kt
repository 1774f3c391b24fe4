/*
 * Gives the extra-large content header's header and subhead text styles, each read from the
 * typography tokens in TokenAccessors whenever a composable accesses it.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object ContentHeaderXlargeTypography {

  public val header: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.compContentHeaderXlargeTypographyHeader

  public val subhead: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.compContentHeaderXlargeTypographySubhead
}
