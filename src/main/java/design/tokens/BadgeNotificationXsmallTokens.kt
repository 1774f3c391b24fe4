package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken
import app.tokens.SizingToken

/**
 * Only border colour and size are defined, and this variant has no border width token.
 */
object BadgeNotificationXsmallTokens {
    object BadgeNotificationXsmallColorTokens {
        val border: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).badgeNotificationXsmallBorder
    }
    val size: SizingToken @Composable get() = TokenAccessors.sizingOf(TokenAccessors.instance).badgeNotificationXsmallSize
}
