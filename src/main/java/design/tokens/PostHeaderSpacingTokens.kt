/*
 * Groups post header padding for top, bottom, left and right. Each @Composable getter reads the
 * same-named TokenAccessors.spacingTokens field on every access, so no value is cached here.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object PostHeaderSpacingTokens {
  val topPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.topPadding

  val bottomPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.bottomPadding

  val leftPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.leftPadding

  val rightPadding: SpacingToken
    @Composable
    get() = TokenAccessors.spacingTokens.rightPadding
}
