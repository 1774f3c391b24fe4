/*
 * Exposes group header text styles. Each @Composable getter reads the same-named field of
 * TokenAccessors.typographyTokens on every access, so it can run only during composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

object GroupHeaderTypographyTokens {
  val groupName: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.groupName

  val membersCount: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.membersCount

  val groupDescription: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.groupDescription

  val expandCTA: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.expandCTA
}
