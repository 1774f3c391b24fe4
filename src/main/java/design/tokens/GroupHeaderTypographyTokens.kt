package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TypographyToken

/**
 * Each getter looks up TokenAccessors.instance at call time instead of caching it. The values are
 * therefore whatever that instance gives when composed.
 */
object GroupHeaderTypographyTokens {
  val groupName: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).groupName

  val membersCount: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).membersCount

  val groupDescription: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).groupDescription

  val expandCTA: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf(TokenAccessors.instance).expandCTA
}
