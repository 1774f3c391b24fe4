/*
 * Groups the Xsmall notification badge's border color and size as composable getters reading
 * TokenAccessors; unlike the small badge, no border width is exposed.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken
import app.tokens.SizingToken

object BadgeNotificationXsmallTokens {
    object BadgeNotificationXsmallColorTokens {
        val border: ColorToken @Composable get() = TokenAccessors.colorTokens.badgeNotificationXsmallBorder
    }
    val size: SizingToken @Composable get() = TokenAccessors.sizingTokens.badgeNotificationXsmallSize
}
