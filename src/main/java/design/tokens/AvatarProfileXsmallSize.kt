/*
 * Exposes two sizing tokens, read fresh from TokenAccessors on each access, for composable callers
 * only.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

object AvatarProfileXsmallSize {
    @get:Composable
    val main: SizingToken get() = TokenAccessors.sizingTokens.main

    @get:Composable
    val touchTarget: SizingToken get() = TokenAccessors.sizingTokens.touchTarget
}
