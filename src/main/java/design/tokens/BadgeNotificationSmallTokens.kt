/*
 * Groups the small notification badge's border color, border width and size as composable
 * properties forwarding to TokenAccessors; nothing is stored here, so each read must come from a
 * composable.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SizingToken

object BadgeNotificationSmallTokens {
    object BadgeNotificationSmallColorTokens {
        val border: ColorToken @Composable get() = TokenAccessors.colorTokens.badgeNotificationSmallBorder
    }
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthTokens.badgeNotificationSmallBorderWidth
    val size: SizingToken @Composable get() = TokenAccessors.sizingTokens.badgeNotificationSmallSize
}
